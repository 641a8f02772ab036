package com.valsafen.android.internal.message

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Shows a short message to the user. */
class MessagePresenter {
    fun show(fragment: Fragment, @StringRes messageRes: Int) {
        Toast.makeText(fragment.requireContext(), messageRes, Toast.LENGTH_LONG).show()
    }
}
