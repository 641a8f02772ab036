package com.valsafen.android.internal.qualification

/** An event in which a lead may be qualified. */
data class EventIdentifier(val id: String, val title: String)
