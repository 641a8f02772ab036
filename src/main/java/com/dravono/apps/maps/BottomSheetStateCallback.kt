package com.dravono.apps.maps

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A bottom sheet callback that hands its state changes to [onStateChanged]. */
class BottomSheetStateCallback(private val onStateChanged: (View, Int) -> Unit) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) = onStateChanged.invoke(bottomSheet, newState)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
