package com.valsafen.android.internal.mapmodel

import kotlinx.collections.immutable.ImmutableList

/** What the map's sheet shows of a place of the event: its name, address and exhibitors. */
data class LocationDetails(
    val name: String,
    val address: String?,
    val deepLinkExternalId: String,
    val exhibitorPlaceholder: ImmutableList<ExhibitorPlaceholder>,
)
