package com.dravono.apps.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a content list or screen belongs to: a community or one of its events. */
sealed class ContentContext : Parcelable {

    @Parcelize
    data class Community(val communityId: String) : ContentContext()

    @Parcelize
    data class Event(val eventId: String) : ContentContext()
}
