package com.valsafen.android.internal.s70

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A short message at the bottom of a screen; [m0] shows it. */
class a private constructor(private val snackbar: Snackbar) {
    fun m0() = snackbar.show()

    companion object {
        fun b(text: CharSequence, view: View): a = a(Snackbar.make(view, text, Snackbar.LENGTH_LONG))
    }
}
