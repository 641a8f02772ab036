package com.valsafen.android.internal.coloringprovider

import com.valsafen.android.internal.coloring.ProductColoring

/** Gives the app's current colours. */
interface ColoringProvider {
    val appColoring: ProductColoring
}
