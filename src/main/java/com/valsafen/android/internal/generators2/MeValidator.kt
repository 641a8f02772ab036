/*
 * Matches a participant's user id to the signed-in user's.
 */
package com.valsafen.android.internal.generators2

import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.meetingdata.MeetingParticipant
import javax.inject.Inject

/** Tells whether a participant is the signed-in user. */
class MeValidator @Inject constructor(private val accessRepository: AccessRepository) {
    fun isMe(participant: MeetingParticipant?): Boolean {
        // Null, non-User participants and a missing profile or id give false.
        val userId = (participant as? MeetingParticipant.User)?.profile()?.userId() ?: return false
        // No signed-in user also gives false.
        return userId == accessRepository.selfUser()?.userId
    }
}
