package com.valsafen.android.internal.common

import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.meetingdata.MeetingParticipant
import javax.inject.Inject

/** A meeting's title from the viewer's side: "<exhibitor> with <people>", or "Meeting with <people>", leaving the viewer out. */
class TitleGenerator @Inject constructor(private val accessRepository: AccessRepository) {
    fun generate(participants: List<MeetingParticipant>): String {
        val selfId = accessRepository.selfUser()?.userId
        val people = participants.filterIsInstance<MeetingParticipant.User>()
            .filter { it.profile().userId() != selfId }.joinToString(", ") { it.profile().name }
        val exhibitor = participants.filterIsInstance<MeetingParticipant.Exhibitor>().firstOrNull()
        return "${exhibitor?.profile()?.name ?: "Meeting"} with $people"
    }
}
