/*
 * A promo row whose products can be replaced by id.
 */
package com.valsafen.android.internal.items

import com.valsafen.android.internal.products.Product

/** The recommended products shown above the catalog. */
data class PromoSection(val products: List<Product>, val eventId: String) : ProductListItem {
    /**
     * Entries with the product's id are swapped; with no match the copy is equal.
     */
    fun replaceProduct(product: Product): PromoSection =
        copy(products = products.map { if (it.id == product.id) product else it })
}
