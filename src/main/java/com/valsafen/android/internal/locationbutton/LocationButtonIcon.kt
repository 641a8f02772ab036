/*
 * Maps the map's location state to the locate-me button's look. Each constant uses the same
 * drawable, told apart only by its tint, and Idle maps to no icon.
 */
package com.valsafen.android.internal.locationbutton

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dravono.apps.maps.MapLocationState
import com.dravono.apps.maps.R

/** The locate-me button's icon and tint for each position state. */
enum class LocationButtonIcon(@DrawableRes val imageRes: Int, @ColorRes val tintRes: Int) {
    Unavailable(R.drawable.ic_location, R.color.location_unavailable),
    Found(R.drawable.ic_location, R.color.location_found),
    Focused(R.drawable.ic_location, R.color.location_focused),
    Off(R.drawable.ic_location, R.color.location_off);

    companion object {
        /** Null for a hidden button. */
        fun fromState(state: MapLocationState): LocationButtonIcon? = when (state) {
            // A when expression with no else, so any state left unmapped stops the code from
            // compiling.
            MapLocationState.Idle -> null
            MapLocationState.Unavailable -> Unavailable
            MapLocationState.Found -> Found
            MapLocationState.Focused -> Focused
            // NotAvailable is shown as Off, not with the Unavailable tint.
            MapLocationState.NotAvailable -> Off
        }
    }
}
