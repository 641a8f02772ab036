package com.valsafen.android.internal.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.valsafen.android.internal.b50.b
import com.valsafen.android.internal.j60.AppTheme
import com.valsafen.android.internal.j60.lightColors

/** The app theme ([AppTheme]) in the colors [coloringManager] holds now. */
@Composable
fun SwapTheme(coloringManager: b, content: @Composable () -> Unit) {
    val coloring = coloringManager.f()
    AppTheme(
        colors = lightColors(
            primaryColor = Color(coloring.primaryColor),
            secondaryColor = Color(coloring.accentColor),
            textColor = Color(coloring.textColor),
        ),
        content = content,
    )
}
