package com.valsafen.android.internal.j90

/** A tweet as the event home shows it. */
data class p(val id: String, val userScreenName: String, val text: String) {
    companion object {
        fun a(tweets: List<com.valsafen.android.internal.h30.a>): List<p> = tweets.map { p(it.id, it.userScreenName, it.text) }
    }
}
