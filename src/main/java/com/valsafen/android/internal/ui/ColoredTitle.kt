/*
 * Sets a toolbar title with one foreground colour span over the whole text.
 */
package com.valsafen.android.internal.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar

/** Sets [title] on the toolbar written in [color]. */
fun Toolbar.setColoredTitle(title: CharSequence, @ColorInt color: Int) {
    // The inclusive flags make text inserted at either end of the title take the colour too.
    this.title = SpannableString(title).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
}
