/*
 * Wraps one product as a list row; its id is the product's.
 */
package com.valsafen.android.internal.items

import com.valsafen.android.internal.products.Product

data class ProductItem(val product: Product) : ProductListItem {
    val id: String get() = product.id
}
