package com.valsafen.android.internal.appcolors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.valsafen.android.internal.j60.CurrentTheme

/** Colours of the current theme that components pick by role. */
object AppColors {
    /** The colour of text buttons: the theme's accent. */
    @Composable
    @ReadOnlyComposable
    fun buttonColor(): Color = CurrentTheme.colors.accent
}
