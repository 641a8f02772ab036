package com.valsafen.android.internal.carousel

/** The community or event whose content a carousel page shows. */
sealed class CarouselContent {
    abstract val id: String

    data class Community(override val id: String) : CarouselContent()

    data class Event(override val id: String) : CarouselContent()
}
