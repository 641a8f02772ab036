package com.valsafen.android.internal.mapmodel

import kotlinx.collections.immutable.ImmutableList

/** What the map's sheet shows of an exhibitor at a booth. */
data class ExhibitorDetails(
    val ids: ExhibitorIds,
    val name: String,
    val booths: ImmutableList<BoothItem>?,
    val levelText: String,
    val imageUrl: String?,
    val descriptionText: String?,
    val webAddressUrl: String?,
)
