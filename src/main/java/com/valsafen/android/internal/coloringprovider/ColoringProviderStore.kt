package com.valsafen.android.internal.coloringprovider

import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.coloring.ProductColoring

/** The current colours of the app's coloring manager. */
class ColoringProviderStore(private val coloringManager: EventConfigProvider) : ColoringProvider {
    override val appColoring: ProductColoring get() = coloringManager.f()
}
