package com.valsafen.android.internal.navigation

/** A page with previous and next buttons, under the accessor names some pages use. */
interface NavigationListenerHolder {
    fun getListener(): NavigationListener?
    fun setListener(listener: NavigationListener?)
}
