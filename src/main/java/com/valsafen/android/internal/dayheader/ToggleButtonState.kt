package com.valsafen.android.internal.dayheader

/**
 * State of the day toggle button of a [Header]; with [HIDE] the button is not shown.
 */
internal enum class ToggleButtonState {
    MAKE_ALL_UNAVAILABLE,
    MAKE_ALL_AVAILABLE,
    HIDE
}
