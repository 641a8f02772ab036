package com.valsafen.android.internal.checkbox

/** The state of a three-state checkbox; INDETERMINATE is a partly chosen branch. */
enum class CheckState { CHECKED, UNCHECKED, INDETERMINATE }
