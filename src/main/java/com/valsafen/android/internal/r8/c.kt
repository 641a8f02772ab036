package com.valsafen.android.internal.r8

import android.graphics.ColorFilter
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

/** androidx.core [BlendModeColorFilterCompat] under its relocated name. */
object c {
    /** createBlendModeColorFilterCompat */
    @JvmStatic
    fun a(color: Int, blendModeCompat: BlendModeCompat): ColorFilter? =
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendModeCompat)
}
