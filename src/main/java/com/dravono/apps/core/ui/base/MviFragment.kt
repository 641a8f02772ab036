/*
 * Routes the system back press first to onBackPressed, and otherwise passes it on to the
 * activity's other back handlers.
 */
package com.dravono.apps.core.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback

/** A screen that may take a back press itself: [onBackPressed] is true when it did. */
abstract class MviFragment<S : Any, VM : BaseViewModel<S>> : MvvmFragment<S, VM>() {

    open fun onBackPressed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (onBackPressed()) return
                // Turning this callback off before dispatching again keeps it from catching the
                // same press in a loop. It stays off for the rest of this view's life.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })
    }
}
