package com.dravono.apps.feature.myvisits.meet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a meeting request starts from: the event, the screen's title, whom the meeting is with and a slot already chosen, if any. */
@Parcelize
data class MeetingRequestParams(
    val eventId: String,
    val title: String?,
    val target: MeetingRequestTarget,
    val slot: Slot? = null,
) : Parcelable
