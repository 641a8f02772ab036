package com.valsafen.android.internal.dialog

import androidx.compose.runtime.Composable
import com.valsafen.android.internal.dialog2.SimpleAlertDialog

/** The confirmation prompt screens show; the alert dialog of dialog2 under this name. */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) = SimpleAlertDialog(title, message, confirmText, dismissText, onConfirm, onDismiss)
