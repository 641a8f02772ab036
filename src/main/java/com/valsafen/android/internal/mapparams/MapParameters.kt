package com.valsafen.android.internal.mapparams

import android.os.Parcelable
import com.valsafen.android.internal.position.PositionProvider
import com.valsafen.android.internal.t20.d
import kotlinx.parcelize.Parcelize

/**
 * What the indoor map shows: the event's venue map ([mapId] in the venue map of [apiKey]), its
 * title, the place to open on, the zoom limits, bearing and positioning its map view configures.
 */
@Parcelize
data class MapParameters(
    val eventId: String,
    val mapId: String,
    val apiKey: String,
    val header: Header,
    val highlight: d? = null,
    val zoomLevels: ZoomLevels? = null,
    val bearing: Float? = null,
    val positioning: PositionProvider? = null,
) : Parcelable {
    /** The title, and its source text that may hold markup. */
    @Parcelize
    data class Header(val titleSource: String, val title: String) : Parcelable

    @Parcelize
    data class ZoomLevels(val initial: Double?, val min: Double?, val max: Double?) : Parcelable
}
