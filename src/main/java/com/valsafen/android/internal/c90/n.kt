package com.valsafen.android.internal.c90

/**
 * One of an event's views (a shortcut on its home): its kind, id and name, a maps view's provider, a badge view's badges
 * and a program view's display mode.
 */
data class n(
    val id: String,
    val type: String,
    val name: String,
    val url: String?,
    val maps: Maps? = null,
    val badges: List<com.valsafen.android.internal.badge.e> = emptyList(),
    val displayMode: String? = null,
) {
    fun a() = this

    fun k() = id

    /**
     * The venue map ([venueId] under [apiKey], its zoom levels and bearing) or the floor plan at [mapUrl], and the
     * app key of the view's indoor-positioning provider (its token and secret are not read: nothing takes them).
     */
    data class Maps(
        val venueId: String?,
        val apiKey: String?,
        val zoomLevels: com.valsafen.android.internal.mapparams.MapParameters.ZoomLevels?,
        val bearing: Float?,
        val mapUrl: String?,
        val positioningAppKey: String? = null,
    )
}
