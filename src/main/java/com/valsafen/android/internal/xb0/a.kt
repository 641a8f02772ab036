package com.valsafen.android.internal.xb0

/** A row of the sort sheet: a sort and whether it is the one in use. */
data class a(private val sort: b, private val selected: Boolean) {
    fun e(): b = sort

    fun f(): Boolean = selected
}
