package com.valsafen.android.internal.exhibitor

/** The product page's name for an exhibitor of the product. */
typealias Exhibitor = com.valsafen.android.internal.exhibitors.ExhibitorProduct
