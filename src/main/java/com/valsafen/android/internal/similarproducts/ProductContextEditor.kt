package com.valsafen.android.internal.similarproducts

import com.valsafen.android.internal.products.Product

/** Applies a bookmark change to a listed product. */
class ProductContextEditor {
    fun edit(isBookmarked: Boolean, product: Product): Product = product.copy(isBookmarked = isBookmarked)
}
