package com.valsafen.android.internal.i30

/** A connection that a scan found, with the connected user. */
data class f(val id: String, val user: o0) {
    fun i(): String = id

    fun k(): o0.Profile = user.k()
}
