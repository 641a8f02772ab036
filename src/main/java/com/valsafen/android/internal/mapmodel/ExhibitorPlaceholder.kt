package com.valsafen.android.internal.mapmodel

/** An exhibitor found at a place, as the place's sheet lists it. */
data class ExhibitorPlaceholder(
    val ids: ExhibitorIds,
    val imageUrl: String?,
    val webAddressUrl: String?,
    val descriptionText: String?,
)
