package com.valsafen.android.internal.te0

import com.valsafen.android.internal.position.PositionProvider

/** The positioning of one event's venue map: the provider its map view configures. */
data class l(val provider: PositionProvider, val eventId: String)
