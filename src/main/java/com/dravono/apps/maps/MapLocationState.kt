package com.dravono.apps.maps

/** Where the user's own position stands, which the locate-me button shows. */
sealed class MapLocationState {
    /** No positioning is configured: the button is hidden. */
    object Idle : MapLocationState()

    /** Positioning runs but has no position yet (or lacks a permission). */
    object Unavailable : MapLocationState()

    object Found : MapLocationState()

    /** The device's location is off. */
    object NotAvailable : MapLocationState()

    /** The map is centred on the user's position. */
    object Focused : MapLocationState()
}
