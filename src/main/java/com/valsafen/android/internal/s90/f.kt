package com.valsafen.android.internal.s90

/** An event as the event list shows it: its id [o], title [q] and dates. */
data class f(private val id: String, private val title: String, val dates: String) {
    fun o(): String = id

    fun q(): String = title
}
