package com.dravono.apps.feature.exhibitors.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where the exhibitors of a carousel were opened from: a community or an event. */
sealed class ExhibitorCarouselContext : Parcelable {
    abstract val id: String

    @Parcelize
    data class Community(override val id: String) : ExhibitorCarouselContext()

    @Parcelize
    data class Event(override val id: String) : ExhibitorCarouselContext()
}
