package com.valsafen.android.internal.details

import android.content.Context
import com.dravono.apps.maps.databinding.MapPartialDetailsBinding

/** Sets up the always-visible part of a place's sheet: its title reads as a heading. */
class PartialDetailsBinder(private val context: Context) {
    fun bind(binding: MapPartialDetailsBinding) {
        binding.title.isSingleLine = false
        binding.title.setTypeface(binding.title.typeface, android.graphics.Typeface.BOLD)
        binding.title.isAccessibilityHeading = true
    }
}
