package com.valsafen.android.internal.p5

import androidx.compose.ui.graphics.compositeOver as composite

/** This color drawn over [background]. */
fun Color.compositeOver(background: Color): Color = composite(background)
