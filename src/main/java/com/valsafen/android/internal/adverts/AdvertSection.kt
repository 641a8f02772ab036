package com.valsafen.android.internal.adverts

/** The sponsor banner [adId] of a session's screen and the link it opens. */
data class AdvertSection(val adId: String, val banner: String, val link: String)
