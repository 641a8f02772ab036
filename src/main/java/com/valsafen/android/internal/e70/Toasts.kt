package com.valsafen.android.internal.e70

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Shows an error message; errors stay on screen for the long toast duration. */
fun Context.B0(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/** Shows the string [messageRes] as a toast for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
fun Context.y0(@StringRes messageRes: Int, duration: Int) {
    Toast.makeText(this, messageRes, duration).show()
}

/** Shows [message] as a toast for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
fun Context.y0(message: String, duration: Int) {
    Toast.makeText(this, message, duration).show()
}

/**
 * Shows the string [messageRes] in a snackbar over the activity's content view; a context that is
 * not inside an activity falls back to a toast.
 */
fun Context.A0(@StringRes messageRes: Int) {
    val content = I()?.findViewById<android.view.View>(android.R.id.content)
    if (content != null) {
        Snackbar.make(content, messageRes, Snackbar.LENGTH_LONG).show()
    } else {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
    }
}
