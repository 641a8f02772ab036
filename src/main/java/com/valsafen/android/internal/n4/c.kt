package com.valsafen.android.internal.n4

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3 CircularProgressIndicator, the indeterminate one. */
@Composable
fun c(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
) = CircularProgressIndicator(modifier = modifier, color = color)
