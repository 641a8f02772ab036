package com.dravono.apps.android.ui.me

/** The dialog that the "me" screen opens. */
sealed class MeDialogState {
    object Profile : MeDialogState()
    object Help : MeDialogState()
    object Logout : MeDialogState()
}
