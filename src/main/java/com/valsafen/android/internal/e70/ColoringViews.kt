package com.valsafen.android.internal.e70

import android.graphics.Color
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

private const val HIGHLIGHT_ALPHA = 0x55

/**
 * Tints the toolbar's navigation, overflow and menu icons and its subtitle with the coloring's
 * toolbar content color (h).
 */
fun a(toolbar: Toolbar, coloring: com.valsafen.android.internal.b50.a) {
    val color = coloring.h()
    toolbar.navigationIcon?.mutate()?.setTint(color)
    toolbar.overflowIcon?.mutate()?.setTint(color)
    val menu = toolbar.menu
    for (i in 0 until menu.size()) {
        menu.getItem(i).icon?.mutate()?.setTint(color)
    }
    toolbar.setSubtitleTextColor(color)
}

/** Sets the toolbar subtitle and, when given, its [color]. */
fun Toolbar.b(subtitle: CharSequence?, @ColorInt color: Int? = null) {
    this.subtitle = subtitle
    color?.let(::setSubtitleTextColor)
}

/** Uses the coloring's accent (g) for the field's underline and text selection. */
fun EditText.b(coloring: com.valsafen.android.internal.b50.a) {
    val accent = coloring.g()
    backgroundTintList = accent.I0()
    highlightColor = accent.m0(HIGHLIGHT_ALPHA)
}

/** Fills the button with the coloring's accent (g), with black or white text, whichever reads better. */
fun TextView.x(coloring: com.valsafen.android.internal.b50.a) {
    val accent = coloring.g()
    backgroundTintList = accent.I0()
    setTextColor(if (ColorUtils.calculateLuminance(accent) > 0.5) Color.BLACK else Color.WHITE)
}

/** Colors the refresh spinner with the coloring's accent (g). */
fun SwipeRefreshLayout.e(coloring: com.valsafen.android.internal.b50.a) {
    setColorSchemeColors(coloring.g())
}
