package com.valsafen.android.internal.meetingadapter

import com.valsafen.android.internal.meetingmodel.UserParticipantItem

/** What a person's row reports: its status arrow, or the row itself. */
interface ParticipantCallbacks {
    fun onUserCardClicked(item: UserParticipantItem)
    fun onUserItemClicked(item: UserParticipantItem)
}
