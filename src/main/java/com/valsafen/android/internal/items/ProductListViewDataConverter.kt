/*
 * Maps a products answer to one page of rows and builds the promo section.
 */
package com.valsafen.android.internal.items

import com.valsafen.android.internal.paging.PageData
import com.valsafen.android.internal.productdata.ProductsResponse
import com.valsafen.android.internal.products.Product

/** Turns product answers into list rows. */
class ProductListViewDataConverter {
    fun convert(response: ProductsResponse): PageData<ProductListItem> = PageData(response.products.map(::ProductItem))

    /**
     * An empty product list gives null, so no empty promo section is made.
     */
    fun toPromoSection(products: List<Product>, eventId: String): PromoSection? =
        products.takeIf { it.isNotEmpty() }?.let { PromoSection(it, eventId) }
}
