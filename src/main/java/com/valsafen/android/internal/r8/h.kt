package com.valsafen.android.internal.r8

import androidx.core.graphics.ColorUtils

/** androidx.core [ColorUtils] under its relocated name. */
object h {
    /** blendARGB */
    @JvmStatic
    fun j(color1: Int, color2: Int, ratio: Float): Int = ColorUtils.blendARGB(color1, color2, ratio)

    /** setAlphaComponent */
    @JvmStatic
    fun D(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
