package com.valsafen.android.internal.community

/** Published when the bottom bar has to switch to [mode]. */
data class NavigationBarModeChange(val mode: NavigationBarMode)
