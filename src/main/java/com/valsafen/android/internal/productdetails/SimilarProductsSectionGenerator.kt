package com.valsafen.android.internal.productdetails

import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.productsections.SimilarProductsItem

/** The similar products section; none when there are no similar products. */
class SimilarProductsSectionGenerator {
    fun generate(products: List<Product>, eventId: String?): SimilarProductsItem? =
        products.takeIf { it.isNotEmpty() }?.let { SimilarProductsItem(SimilarProductsItem.Data(it)) }
}
