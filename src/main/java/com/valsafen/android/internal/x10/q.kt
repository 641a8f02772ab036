package com.valsafen.android.internal.x10

/** The event home's data as fetched. */
data class q(val event: t) {
    fun b() = event
}
