package com.valsafen.android.internal.b20

/** A named group of an event's sponsors (e.g. "Gold"). */
data class a(val name: String, val sponsors: List<h>) {
    fun f() = sponsors
}
