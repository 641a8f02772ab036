package com.valsafen.android.internal.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the string [resId] as a short toast. */
fun Context.toast(@StringRes resId: Int) = showToast(resId, Toast.LENGTH_SHORT)

/** Shows the string [resId] as a toast of [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
fun Context.showToast(@StringRes resId: Int, duration: Int) {
    Toast.makeText(this, resId, duration).show()
}
