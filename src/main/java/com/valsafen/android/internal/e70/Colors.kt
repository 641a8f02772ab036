package com.valsafen.android.internal.e70

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils

/** This color with its alpha replaced by [alpha] (0 transparent, 255 opaque). */
@ColorInt
fun @receiver:ColorInt Int.m0(@IntRange(from = 0, to = 255) alpha: Int): Int =
    ColorUtils.setAlphaComponent(this, alpha)

/** A state list holding only this color. */
fun @receiver:ColorInt Int.I0(): ColorStateList = ColorStateList.valueOf(this)
