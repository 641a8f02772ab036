package com.valsafen.android.internal.b20

/** What every sponsor shows: its id, name and logo. */
data class i(val id: String, val name: String, val logoUrl: String?) {
    fun g() = id
}
