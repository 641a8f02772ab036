/*
 * Copies products with a new bookmark flag, matching the state by product id.
 */
package com.valsafen.android.internal.items

import com.valsafen.android.internal.productdata.ProductBookmarkState
import com.valsafen.android.internal.products.Product

/** Applies a bookmark change to the products a list shows. */
class ProductModifier {
    fun updateProduct(product: Product, state: ProductBookmarkState): Product =
        if (product.id == state.productId) product.copy(isBookmarked = state.isBookmarked) else product

    /**
     * Each product goes through updateProduct; only those whose id equals state.productId change.
     */
    fun updatePromoSection(section: PromoSection, state: ProductBookmarkState): PromoSection =
        section.copy(products = section.products.map { updateProduct(it, state) })
}
