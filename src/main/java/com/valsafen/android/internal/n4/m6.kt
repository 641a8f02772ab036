package com.valsafen.android.internal.n4

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** material3 shape constants. */
object m6 {
    /** No rounding (the search field's container). */
    @JvmField
    val g: Shape = RectangleShape
}
