package com.valsafen.android.internal.i30

/** A user that a scan found: the user's id and public data. */
data class o0(val id: String, val profile: Profile) {
    fun i(): String = id

    fun k(): Profile = profile

    /** A user's public profile. */
    data class Profile(val person: q) {
        fun f(): q = person
    }
}
