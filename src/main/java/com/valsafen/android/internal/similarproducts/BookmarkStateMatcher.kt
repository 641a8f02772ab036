package com.valsafen.android.internal.similarproducts

import com.valsafen.android.internal.productdata.ProductBookmarkState
import com.valsafen.android.internal.products.Product

/** Whether a bookmark change is about a listed product. */
object BookmarkStateMatcher {
    fun matches(product: Product, state: ProductBookmarkState): Boolean = product.id == state.productId
}
