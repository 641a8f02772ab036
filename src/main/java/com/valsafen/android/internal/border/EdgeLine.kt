package com.valsafen.android.internal.border

import androidx.compose.ui.geometry.Offset

/** The two ends of a border line. */
data class EdgeLine(val start: Offset, val end: Offset)
