/*
 * Forwards a menu item's action-view expand and collapse events to the given callbacks, which
 * default to doing nothing.
 */
package com.valsafen.android.internal.dialog

import android.view.MenuItem

internal class MenuExpandListener(
  private val onMenuExpanded: () -> Unit = {},
  private val onMenuCollapsed: () -> Unit = {}
) : MenuItem.OnActionExpandListener {

  override fun onMenuItemActionExpand(item: MenuItem): Boolean {
    onMenuExpanded()
    // Returning true lets the expansion go ahead.
    return true
  }

  override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
    onMenuCollapsed()
    return true
  }
}
