package com.dravono.apps.feature.sessions.rate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the rating screen opens with: the session, its event, the rating shown and the one given. */
@Parcelize
data class RateSessionData(
    val sessionId: String,
    val eventId: String?,
    val rating: Float,
    val ratingState: String,
    val savedRating: Float?,
) : Parcelable
