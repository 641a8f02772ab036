package com.valsafen.android.internal.h30

/** A tweet of an event's hashtag. */
data class a(val id: String, val userScreenName: String, val text: String)
