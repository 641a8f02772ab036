package com.dravono.apps.feature.scan.card.crop

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.google.android.material.color.MaterialColors

/** A screen with its own toolbar: a back press asks [handleBackPress] first. */
abstract class ToolbarKitFragment : Fragment() {

    /** True when the screen handled the back press itself. */
    open fun handleBackPress(): Boolean = false

    /** The colours of the screen's theme. */
    fun themeColors(): ThemeColors = ThemeColors(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleBackPress()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    /** The theme's colours; its palette is read from the theme's attributes. */
    class ThemeColors(private val context: Context) {
        fun palette(): ThemeColors = this

        @ColorInt
        fun accentColor(): Int = MaterialColors.getColor(context, android.R.attr.colorAccent, Color.BLACK)
    }
}
