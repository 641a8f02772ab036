package com.valsafen.android.internal.navigation

/** A page with previous and next buttons. */
interface NavigationHost {
    var navigationListener: NavigationListener?
}
