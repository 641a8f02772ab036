package com.valsafen.android.internal.products

/** A row of a products list: a product, or a placeholder while the list loads. */
sealed class ProductsItem {
    data class Item(val product: Product) : ProductsItem()

    object Loading : ProductsItem()
}
