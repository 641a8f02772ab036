package com.valsafen.android.internal.u60

import android.os.Parcelable
import com.dravono.apps.data.model.PersonContext
import kotlinx.parcelize.Parcelize

/** A profile to open: after a scan, from a list, or a page of the people carousel. */
sealed class h : Parcelable {
    /** The person's user id. */
    abstract val id: String

    /** A connection contact, recorded in [eventId]. */
    @Parcelize
    data class a(override val id: String, val profile: o, val origin: j, val eventId: String) : h()

    /** A user seen from a community or an event, [o] telling which. */
    @Parcelize
    data class b(override val id: String, private val context: PersonContext) : h() {
        fun o(): PersonContext = context
    }

    /** A user, seen from [eventId] when given. */
    @Parcelize
    data class c(val userId: String, val eventPersonId: String?, val profile: o, val avatarUrl: String?, val eventId: String?) : h() {
        override val id: String get() = userId
    }
}
