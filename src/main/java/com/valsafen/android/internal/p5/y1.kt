package com.valsafen.android.internal.p5

/** Compose ColorKt in compiled form (colors as packed Long). */
object y1 {
    /** Color(red, green, blue, alpha), each 0..255. */
    @JvmStatic
    fun c(red: Int, green: Int, blue: Int, alpha: Int): Long =
        androidx.compose.ui.graphics.Color(red, green, blue, alpha).value.toLong()
}
