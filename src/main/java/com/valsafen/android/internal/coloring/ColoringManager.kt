package com.valsafen.android.internal.coloring

/** The app's coloring manager, under the name the qualification prompt uses. */
typealias ColoringManager = com.valsafen.android.internal.b50.b
