package com.valsafen.android.internal.dialog2

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import com.valsafen.android.internal.theme.AppTheme

/**
 * An alert dialog in the theme's colours: [title], [message], a confirm button that runs
 * [onConfirm] and closes the dialog, and a dismiss button. Closing always goes through [onDismiss].
 */
@Composable
fun SimpleAlertDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            ActionButton(confirmText) {
                onConfirm()
                onDismiss()
            }
        },
        dismissButton = { ActionButton(dismissText, onDismiss) },
        title = { TitleText(title) },
        text = { MessageText(message) },
        containerColor = AppTheme.colors.surface,
    )
}
