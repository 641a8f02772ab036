package com.valsafen.android.internal.c90

/** One of an event's views (a shortcut on its home): its kind, id and name. */
data class n(val id: String, val type: String, val name: String, val url: String?) {
    fun a() = this

    fun k() = id
}
