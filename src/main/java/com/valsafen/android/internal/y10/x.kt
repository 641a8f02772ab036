package com.valsafen.android.internal.y10

/** One qualifier form of an exhibitor, and whether the lead was qualified with it by the user or by anyone. */
data class x(val id: String, val name: String, val qualifiedByMe: Boolean, val qualified: Boolean) {
    fun g(): Boolean = qualifiedByMe

    fun h(): Boolean = qualified
}
