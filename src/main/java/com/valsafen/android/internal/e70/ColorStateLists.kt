package com.valsafen.android.internal.e70

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

/** A state list holding only [color]. */
fun I0(@ColorInt color: Int): ColorStateList = ColorStateList.valueOf(color)
