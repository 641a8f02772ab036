package com.valsafen.android.internal.productdata

/** A product's bookmark changed. */
data class ProductBookmarkState(val productId: String, val isBookmarked: Boolean)
