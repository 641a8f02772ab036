package com.valsafen.android.internal.util

import android.graphics.Color

/** Parses "#RRGGBB" / "#AARRGGBB" (the "#" may be left out). */
fun hexToColor(hex: String): Int = Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
