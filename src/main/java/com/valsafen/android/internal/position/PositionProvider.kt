package com.valsafen.android.internal.position

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The event's indoor-positioning provider, as the event's map view configures it. */
sealed class PositionProvider : Parcelable {
    @Parcelize
    data class Provider(val appKey: String, val baseUrl: String, val userId: String) : PositionProvider()
}
