package com.valsafen.android.internal.productdata

/** The product screen's name for the product repository. */
typealias ProductRepository = com.valsafen.android.internal.repositories.ProductRepository
