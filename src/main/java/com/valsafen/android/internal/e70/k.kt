package com.valsafen.android.internal.e70

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton

/** Applies colors to particular widgets. */
object k {

    private const val HINT_ALPHA = 0x99
    private const val RIPPLE_ALPHA = 0x33

    /**
     * Colors an error or empty view: its buttons take the accent (g), its other texts the
     * coloring's text color (h). Views drawn by Compose are left to their own theme.
     */
    @JvmStatic
    fun a(view: View, coloring: com.valsafen.android.internal.b50.a) {
        when (view) {
            is Button -> g(view, coloring.g())
            is TextView -> view.setTextColor(coloring.h())
            is ViewGroup -> for (i in 0 until view.childCount) a(view.getChildAt(i), coloring)
        }
    }

    /** Colors the query text, its hint and the icons of [searchView] with [color]. */
    @JvmStatic
    fun d(searchView: SearchView, @ColorInt color: Int) {
        tint(searchView, color)
    }

    /** Colors the refresh spinner with the coloring's accent (g). */
    @JvmStatic
    fun e(layout: SwipeRefreshLayout, coloring: com.valsafen.android.internal.b50.a) = layout.e(coloring)

    /** Colors a text button: its text, its outline and its ripple follow [color]. */
    @JvmStatic
    fun g(button: TextView, @ColorInt color: Int) {
        button.setTextColor(color)
        if (button is MaterialButton) {
            button.strokeColor = color.I0()
            button.rippleColor = color.m0(RIPPLE_ALPHA).I0()
        }
    }

    private fun tint(view: View, @ColorInt color: Int) {
        when (view) {
            is EditText -> {
                view.setTextColor(color)
                view.setHintTextColor(color.m0(HINT_ALPHA))
            }
            is ImageView -> view.setColorFilter(color)
            is ViewGroup -> for (i in 0 until view.childCount) tint(view.getChildAt(i), color)
        }
    }
}
