package com.valsafen.android.internal.h40

/** An exhibitor row (ExhibitorSummary): [t] is its id, [p] the user's relation to it. */
data class a(
    val id: String,
    val name: String,
    val booth: String?,
    val context: d,
) : m {
    fun t(): String = id
    fun p(): d = context
}
