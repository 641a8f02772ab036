package com.valsafen.android.internal.cc0

import androidx.annotation.ColorInt

/** How a divider between cards looks: its colour and height in pixels. */
data class d(@ColorInt val color: Int, val height: Float)
