package com.valsafen.android.internal.dialog2

import androidx.compose.runtime.Composable

/**
 * Being a val in an object, this lambda is one instance shared by every caller.
 */
object SimpleAlertDialogContent {
  // Logout confirmation shown with a simple alert dialog; both buttons do nothing.
  val logoutDialog: @Composable () -> Unit = {
    SimpleAlertDialog(
      "Logout",
      "Are you sure you want to log out of your account?",
      "LOG OUT",
      "CANCEL",
      {},
      {},
    )
  }
}
