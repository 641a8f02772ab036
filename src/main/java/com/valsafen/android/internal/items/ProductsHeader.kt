/*
 * A product list row showing only a title text.
 */
package com.valsafen.android.internal.items

data class ProductsHeader(val title: String) : ProductListItem
