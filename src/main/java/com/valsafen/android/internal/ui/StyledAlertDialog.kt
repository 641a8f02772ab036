package com.valsafen.android.internal.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's alert dialogs, in the current theme. */
object StyledAlertDialog {
    class Builder(context: Context) : AlertDialog.Builder(context)
}
