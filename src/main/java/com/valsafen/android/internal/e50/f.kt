package com.valsafen.android.internal.e50

/**
 * The toolbar as the carousel last set it: whether the page title shows ([displayTitle]), the
 * subtitle ([f]) and the title ([g]).
 */
data class f(
    val displayTitle: Boolean = false,
    private val subtitle: CharSequence = "",
    private val title: String = "",
) {
    fun f(): CharSequence = subtitle

    fun g(): String = title
}
