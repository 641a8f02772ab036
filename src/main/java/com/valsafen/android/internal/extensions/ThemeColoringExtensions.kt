package com.valsafen.android.internal.extensions

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valsafen.android.internal.theme.Coloring

/** Shows [subtitle] under the title, in the coloring's primary color when one is given. */
fun Toolbar.showSubtitle(subtitle: CharSequence, coloring: Coloring?) {
    this.subtitle = subtitle
    coloring?.let { setSubtitleTextColor(it.primaryColor) }
}

/** Colors the refresh spinner with the coloring's primary and accent colors. */
fun SwipeRefreshLayout.applyRefreshColoring(coloring: Coloring) {
    setColorSchemeColors(coloring.primaryColor, coloring.accentColor)
}
