package com.valsafen.android.internal.p5

typealias Color = androidx.compose.ui.graphics.Color

/** Color from a packed ARGB value, e.g. 0xFF262F3D. */
fun Color(color: Long): Color = androidx.compose.ui.graphics.Color(color)
