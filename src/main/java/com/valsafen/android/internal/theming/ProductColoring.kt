package com.valsafen.android.internal.theming

/** The colours of a screen. */
typealias ProductColoring = com.valsafen.android.internal.coloring.ProductColoring
