package com.valsafen.android.internal.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import com.valsafen.android.internal.theme.AppTheme

/** The top app bars' colours, from the theme. */
object AppTopAppBarDefaults {
    /** Surface-coloured bar; the title in [titleColor], or in the theme's text colour when unspecified. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun colors(titleColor: Color = Color.Unspecified): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = AppTheme.colors.surface,
        scrolledContainerColor = AppTheme.colors.surface,
        navigationIconContentColor = AppTheme.colors.text,
        titleContentColor = titleColor.takeOrElse { AppTheme.colors.text },
        actionIconContentColor = AppTheme.colors.actionContent,
    )
}
