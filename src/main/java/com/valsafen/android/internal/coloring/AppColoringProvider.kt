package com.valsafen.android.internal.coloring

/** A screen that tells listeners about its colouring. */
typealias AppColoringProvider = com.valsafen.android.internal.k50.e
