package com.valsafen.android.internal.timeformat

import android.widget.TextView

/** Puts a time zone's label after a time or place text. */
object TimeZoneLabelFormatter {
    @Suppress("UNUSED_PARAMETER")
    fun format(view: TextView, timeZoneLabel: String, text: String): CharSequence = "$text ($timeZoneLabel)"
}
