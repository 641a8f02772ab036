package com.valsafen.android.internal.product

/** Where a product is listed (the product screens' name for it). */
typealias ProductType = com.valsafen.android.internal.products.ProductType
