package com.valsafen.android.internal.y70

import androidx.fragment.app.Fragment
import com.dravono.apps.core.ui.base.generic.ProgressDialogFragment

/** A fragment's loading dialog. */
class a0 private constructor() {
    companion object a {
        /**
         * Shows the loading dialog over [fragment] under [tag] while [show] is true and dismisses
         * it otherwise; found by its tag, so repeated calls never stack a second one.
         */
        fun a(fragment: Fragment, tag: String, show: Boolean) {
            fragment.childFragmentManager.executePendingTransactions()
            val dialog = fragment.childFragmentManager.findFragmentByTag(tag) as? ProgressDialogFragment
            when {
                dialog != null && !show -> dialog.dismiss()
                dialog == null && show -> ProgressDialogFragment.createMinimal().show(fragment.childFragmentManager, tag)
            }
        }
    }
}
