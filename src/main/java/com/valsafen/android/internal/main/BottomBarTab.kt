package com.valsafen.android.internal.main

import androidx.annotation.IdRes

/**
 * One tab of the bottom bar: its top-level destination, the menu item that selects it and the
 * nested graph it navigates to.
 */
data class BottomBarTab(
    @IdRes val topLevelDestinationIdValue: Int,
    @IdRes val menuActionIdValue: Int,
    @IdRes val navigationIdValue: Int,
)
