package com.valsafen.android.internal.items

/** One row of the product list: a product, a section above the products, or a loading row. */
sealed interface ProductListItem
