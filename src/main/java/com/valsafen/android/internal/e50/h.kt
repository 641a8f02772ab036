package com.valsafen.android.internal.e50

/** The toolbar texts a carousel page asks for: [e] the title, [f] the subtitle. */
data class h(
    private val title: String = "",
    private val subtitle: CharSequence = "",
) {
    fun e(): String = title

    fun f(): CharSequence = subtitle
}
