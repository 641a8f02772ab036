package com.valsafen.android.internal.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Listens for the fragment results that a fragment's child fragments send. */
object FragmentResultListeners {

    /**
     * Calls [listener] with each result sent under [requestKey] by a child of [fragment], while the
     * fragment is at least started; a later registration for the same key replaces this one.
     */
    fun register(fragment: Fragment, requestKey: String, listener: (requestKey: String, result: Bundle) -> Unit) {
        fragment.childFragmentManager.setFragmentResultListener(requestKey, fragment) { key, result ->
            listener(key, result)
        }
    }
}
