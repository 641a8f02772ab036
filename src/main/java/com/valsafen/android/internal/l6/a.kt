package com.valsafen.android.internal.l6

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** compose-ui colorResource under its short name. */
@Composable
fun a(@ColorRes id: Int): Color = colorResource(id)
