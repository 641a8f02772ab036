package com.dravono.apps.feature.exhibitors.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whose exhibitors a list shows: a community's or an event's. */
sealed class ExhibitorListContext : Parcelable {
    @Parcelize
    data class Community(val communityId: String) : ExhibitorListContext()

    @Parcelize
    data class Event(val eventId: String) : ExhibitorListContext()
}
