package com.valsafen.android.internal.mapsupport

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Outlines that round a view's top corners (a bottom sheet's). */
class RoundedOutlineProviderFactory {
    fun create(radius: Int): ViewOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rectangle reaches one radius below the view, so only the top corners show round.
            outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
        }
    }
}
