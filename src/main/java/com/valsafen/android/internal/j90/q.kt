package com.valsafen.android.internal.j90

/** The event's latest tweets: loading, failed, or shown. */
sealed class q : h {
    object a : q()

    data class b(val errorMessage: String?) : q()

    data class c(val tweets: List<p>) : q()
}
