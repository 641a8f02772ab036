package com.valsafen.android.internal.checkbox

/** The state of a three-state checkbox. */
enum class CheckState {
    CHECKED,
    UNCHECKED,
    INDETERMINATE,
}
