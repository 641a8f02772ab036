package com.valsafen.android.internal.e70

import android.widget.TextView

/** Shows an error or empty-list message in the coloring's text colour (h). */
fun TextView.a(coloring: com.valsafen.android.internal.b50.a) {
    setTextColor(coloring.h())
}
