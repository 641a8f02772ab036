package com.dravono.apps.feature.sessions.playlist

/** What the playlist screen is asked to do once. */
sealed class ProgramPlaylistEvent {
    /** Act on the advert [adId]. */
    data class AdvertEvent(private val adId: String) : ProgramPlaylistEvent() {
        fun adId() = adId
    }
}
