package com.valsafen.android.internal.treefilter

import android.graphics.Typeface
import android.widget.TextView

/** Sets the text weight ([Typeface.BOLD] or [Typeface.NORMAL]) on the current typeface. */
internal fun TextView.setTextStyle(style: Int) {
    typeface = Typeface.create(typeface, style)
}
