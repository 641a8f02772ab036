package com.valsafen.android.internal.products

/** Where a product is listed: the catalog, the recommendations or the similar products. */
enum class ProductType {
    REGULAR,
    RECOMMENDED,
    SIMILAR,
}
