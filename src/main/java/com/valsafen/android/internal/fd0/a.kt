package com.valsafen.android.internal.fd0

/** Two resources of a summary control: its icon and its label, or its active and inactive image. */
data class a(private val first: Int, private val second: Int) {
    fun e(): Int = first

    fun f(): Int = second
}
