package com.dravono.apps.maps

/** What the map's locate-me button shows. */
sealed class ButtonState {
    object Hidden : ButtonState()
    object Disabled : ButtonState()
    object Active : ButtonState()
    object Inactive : ButtonState()
    object Loading : ButtonState()
}
