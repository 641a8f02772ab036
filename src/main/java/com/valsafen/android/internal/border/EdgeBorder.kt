package com.valsafen.android.internal.border

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A line along one [edge], unclipped (singleEdgeBorder without a shape). */
fun Modifier.edgeBorder(width: Dp, color: Color, edge: Edge): Modifier = singleEdgeBorder(width, color, edge)
