package com.dravono.apps.feature.myvisits.meet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whom a meeting is requested with: people, and the exhibitor they meet for when there is one. */
@Parcelize
data class MeetingRequestTarget(
    val targetId: String,
    val exhibitorId: String?,
    val people: List<MeetingRequestTargetParticipant>,
) : Parcelable {
    val exhibitorCount: Int get() = if (exhibitorId == null) 0 else 1
}
