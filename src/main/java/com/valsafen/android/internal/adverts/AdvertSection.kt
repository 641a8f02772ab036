package com.valsafen.android.internal.adverts

/** The sponsor banner of a session's screen and the link it opens. */
data class AdvertSection(val banner: String, val link: String)
