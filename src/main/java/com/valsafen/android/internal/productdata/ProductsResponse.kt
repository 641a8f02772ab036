package com.valsafen.android.internal.productdata

import com.valsafen.android.internal.categories.Category
import com.valsafen.android.internal.products.Product

/** One answer of the product list: the products found, how many in all, and the categories. */
data class ProductsResponse(
    val products: List<Product>,
    val totalCount: Int,
    val categories: List<Category>,
)
