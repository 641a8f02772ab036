package com.valsafen.android.internal.d70

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Tells why a permission that was refused is needed. */
class b {
    fun b(fragment: Fragment, @StringRes rationale: Int) {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(rationale)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
