package com.valsafen.android.internal.productmodels

/** The product screen's name for a product's bookmark change. */
typealias ProductBookmarkState = com.valsafen.android.internal.productdata.ProductBookmarkState
