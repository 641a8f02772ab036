package com.valsafen.android.internal.p5

/** Color from a packed ARGB Int (ColorKt.Color(Int)). */
fun b(color: Int): Color = androidx.compose.ui.graphics.Color(color)
