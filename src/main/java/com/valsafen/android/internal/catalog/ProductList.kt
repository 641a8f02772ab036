package com.valsafen.android.internal.catalog

/** The products a product page lists. */
typealias ProductList = List<com.valsafen.android.internal.products.Product>
