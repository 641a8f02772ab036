package com.valsafen.android.internal.productdata

import com.valsafen.android.internal.filters.Filter

/** What a product list asks for: a search text, a category, the chosen filters, the event and maybe one exhibitor's products. */
data class ProductsRequest(
    val query: String?,
    val entityId: String?,
    val filters: List<Filter>,
    val eventId: String?,
    val exhibitorId: String? = null,
)
