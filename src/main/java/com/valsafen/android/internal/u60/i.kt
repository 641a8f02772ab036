package com.valsafen.android.internal.u60

import com.valsafen.android.internal.profile.ProfileInfo

/** Builds the people a carousel pages through from what its callers know of them. */
class i private constructor() {
    companion object a {
        /** A user known by id alone: the page loads the rest. */
        fun c(userId: String): h = h.c(userId, null, ProfileInfo(null, "", "", null, null), null, null)

        fun b(person: q): h = h.c(person.id, null, ProfileInfo(null, person.name, "", null, null), null, null)

        /** An event person, seen from its event. */
        fun a(person: m): h = h.c(person.id, person.id, person.profile, null, person.eventId)
    }
}
