package com.valsafen.android.internal.mapsupport

import android.view.MenuItem
import androidx.appcompat.widget.SearchView

/** The map's search menu item with its search view. */
data class MenuSearch(val menuItem: MenuItem, val searchView: SearchView)
