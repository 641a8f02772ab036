package com.dravono.apps.core.ui.utils

import com.valsafen.android.internal.b50.a

/** What the application hands to views that have no injection: the current coloring. */
interface SetupProvider {
    fun provideColoring(): a
}
