package com.valsafen.android.internal.mapmodel

/** Which exhibitor of which event a map place shows. */
data class ExhibitorIds(val exhibitorId: String, val eventId: String)
