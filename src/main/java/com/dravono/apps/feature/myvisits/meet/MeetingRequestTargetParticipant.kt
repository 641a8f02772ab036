package com.dravono.apps.feature.myvisits.meet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One person a meeting is requested with. */
@Parcelize
data class MeetingRequestTargetParticipant(
    val personId: String,
    val firstName: String?,
    val lastName: String?,
    val imageUrl: String?,
) : Parcelable
