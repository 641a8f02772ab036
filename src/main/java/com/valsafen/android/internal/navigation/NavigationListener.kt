package com.valsafen.android.internal.navigation

/** Hears a page's previous and next buttons. */
interface NavigationListener {
    fun onPreviousClicked()
    fun onNextClicked()
}
