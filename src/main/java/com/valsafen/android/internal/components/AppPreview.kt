/*
 * Shows preview content in the app theme's surface colours.
 */
package com.valsafen.android.internal.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.valsafen.android.internal.theme.AppTheme

/** Preview frame: [content] on the theme's surface. */
@Composable
fun AppPreview(content: @Composable () -> Unit) {
    AppTheme {
        // This sits inside AppTheme so these colours resolve, and children inherit the text colour
        // as their content colour.
        Surface(color = AppTheme.colors.surface, contentColor = AppTheme.colors.text, content = content)
    }
}
