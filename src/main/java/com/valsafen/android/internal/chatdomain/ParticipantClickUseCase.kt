package com.valsafen.android.internal.chatdomain

import com.valsafen.android.internal.chatmodel.ParticipantItem
import javax.inject.Inject

/** A tapped member of the channel opens their profile; one that is not a member opens nothing. */
class ParticipantClickUseCase @Inject constructor() {
    fun handleClick(member: ParticipantItem?): ParticipantClickResult =
        member?.let { ParticipantClickResult.Profile(it.id) } ?: ParticipantClickResult.Error(false, null)
}
