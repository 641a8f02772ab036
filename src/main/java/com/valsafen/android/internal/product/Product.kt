package com.valsafen.android.internal.product

/** A product of the catalog (the product screens' name for it). */
typealias Product = com.valsafen.android.internal.products.Product
