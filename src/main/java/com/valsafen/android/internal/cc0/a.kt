package com.valsafen.android.internal.cc0

/** Builds the painter of a divider style. */
class a {
    fun a(style: d): c = c(style)
}
