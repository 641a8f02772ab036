/*
 * Emits a download button and a delete button, each only when its click callback is non-null, so
 * passing neither draws nothing. The buttons go straight into the caller's layout with no Row or
 * Column of their own, so the parent decides how they are arranged.
 */
package com.valsafen.android.internal.tagview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.tooling.preview.Preview
import com.valsafen.android.internal.composesingletons.ProgramCardContainer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DownloadAndRemoveButton(
    onFileDownloadClick: (() -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null,
) {
    // Buttons keep their compact size instead of the minimum touch target
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        if (onFileDownloadClick != null) {
            IconButton(onClick = onFileDownloadClick) {
                DownloadIcon()
            }
        }
        if (onDeleteClick != null) {
            IconButton(onClick = onDeleteClick) {
                DeleteIcon()
            }
        }
    }
}

@Preview
@Composable
private fun DownloadAndRemoveButtonPreview() {
    ProgramCardContainer {
        // Both callbacks default to null here, so this preview renders no buttons.
        DownloadAndRemoveButton()
    }
}
