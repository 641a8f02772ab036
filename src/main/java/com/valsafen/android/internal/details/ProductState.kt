package com.valsafen.android.internal.details

/** The product page's name for its view state. */
typealias ProductState = com.valsafen.android.internal.productdetails.ProductViewState
