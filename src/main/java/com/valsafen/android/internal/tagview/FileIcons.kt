package com.valsafen.android.internal.tagview

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.valsafen.android.internal.theme.AppTheme

/** The download icon of a file row. */
@Composable
internal fun DownloadIcon() {
    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "Download", tint = AppTheme.colors.accent)
}

/** The delete icon of a file row. */
@Composable
internal fun DeleteIcon() {
    Icon(Icons.Filled.Delete, contentDescription = "Delete", tint = AppTheme.colors.error)
}
