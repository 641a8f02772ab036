package com.valsafen.android.internal.sectionedlist

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

/** How a sectioned list draws its fast scroller: the thumb and track art, the thumb's share of the height, colours and shape. */
data class SectionedListStyle(
    val thumb: Painter,
    val track: Painter,
    val thumbHeightFraction: Float,
    val thumbColor: Color,
    val trackColor: Color,
    val thumbShape: Shape,
)
