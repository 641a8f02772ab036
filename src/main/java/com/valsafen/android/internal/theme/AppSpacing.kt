package com.valsafen.android.internal.theme

import androidx.compose.ui.unit.dp

/** The design system's spacings (other names: AppDimens, AppDimensions, Spacing, Dimens, DravonoDimens). */
object AppSpacing {
    val small = 4.dp
    val spacing = 8.dp
    val itemSpacing = 8.dp
    val textSpacing = 4.dp
    val contentPadding = 16.dp
    val horizontalPadding = 16.dp

    fun horizontalPadding() = horizontalPadding
}
