package com.valsafen.android.internal.chatchannel

/** Which of a channel's set-up placeholders show while it is being set up. */
data class ViewFlags(
    val isInitPlaceholderVisible: Boolean = false,
    val isInitInProgressVisible: Boolean = false,
    val isDuoProfilesVisible: Boolean = false,
    val isInitCompleteVisible: Boolean = false,
    val isDuoProfilesCompleteVisible: Boolean = false,
)
