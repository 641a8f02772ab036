package com.valsafen.android.internal.people

/** What the event says of a person: their badges, and whether the viewer may edit them. */
data class UserDetails(
    val isEditable: Boolean = false,
    val isFeatured: Boolean = false,
    val isFeatureConfirmed: Boolean = false,
    val isHighlighted: Boolean = false,
    val isRecommended: Boolean = false,
)
