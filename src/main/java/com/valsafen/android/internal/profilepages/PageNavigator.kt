package com.valsafen.android.internal.profilepages

/** Moves between the pages of the edit profile screen. */
interface PageNavigator {
    fun previousPage()
    fun nextPage()
}
