package com.valsafen.android.internal.menu

import android.view.MenuItem

/** An action-view expand listener from two functions; both let the item expand or collapse. */
class SimpleActionExpandListener(
    private val onExpand: () -> Unit = {},
    private val onCollapse: () -> Unit = {},
) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        onExpand()
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        onCollapse()
        return true
    }
}
