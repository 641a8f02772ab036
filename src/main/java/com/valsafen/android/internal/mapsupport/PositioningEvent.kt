package com.valsafen.android.internal.mapsupport

import com.valsafen.android.internal.te0.l

/** Positioning to start on the map from [source]; [userInteraction] when the user asked for it. */
data class PositioningEvent(val source: l, val userInteraction: Boolean)
