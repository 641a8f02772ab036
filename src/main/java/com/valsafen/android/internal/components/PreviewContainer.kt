package com.valsafen.android.internal.components

import androidx.compose.runtime.Composable


/** The theme that previews draw in. */
@Composable
fun PreviewContainer(content: @Composable () -> Unit) {
    com.valsafen.android.internal.theme.AppTheme(content = content)
}
