package com.valsafen.android.internal.pelvevik

/** What the indoor-positioning SDK is started with for one event. */
data class PelveVikInitialConfig(
    val appKey: String,
    val baseUrl: String,
    val userId: String,
    val eventId: String,
)
