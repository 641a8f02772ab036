package com.valsafen.android.internal.dayheader

/**
 * State of the day toggle button of a [Header]; with [HIDE] the button is not shown.
 */
enum class ToggleButtonState {
    MAKE_ALL_UNAVAILABLE,
    MAKE_ALL_AVAILABLE,
    HIDE
}
