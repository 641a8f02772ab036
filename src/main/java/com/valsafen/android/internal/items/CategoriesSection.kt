/*
 * A product list row holding the categories it shows.
 */
package com.valsafen.android.internal.items

import com.valsafen.android.internal.categories.Category

data class CategoriesSection(val categories: List<Category>) : ProductListItem
