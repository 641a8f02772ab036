/*
 * Builds meeting cards from profile meetings. Both public entry points reduce their input to a
 * MeetingDetails and an action-required flag, then hand them to convert.
 */
package com.valsafen.android.internal.converter

import com.valsafen.android.internal.bookedmeeting.ParticipantBookedMeeting
import com.valsafen.android.internal.bookedmeeting.StatusSection
import com.valsafen.android.internal.meetingdata.MeetingDetails
import com.valsafen.android.internal.meetingitem.UpcomingMeeting
import javax.inject.Inject

/** Turns the meetings of a person's or an exhibitor's profile into meeting cards. */
class UserProfileBookedMeetingConverter @Inject constructor() {

    /**
     * The card takes the given eventId in place of the one in the details, set on a copy before
     * conversion.
     */
    suspend fun convertExhibitorMeeting(
        exhibitorId: String,
        profileMeeting: MeetingDetails,
        actionRequired: Boolean,
        eventId: String,
    ): ParticipantBookedMeeting = convert(profileMeeting.copy(eventId = eventId), actionRequired)

    suspend fun convertUserMeeting(
        toUserId: String,
        profileMeeting: UpcomingMeeting,
        eventPersonId: String,
    ): ParticipantBookedMeeting = convert(profileMeeting.details, profileMeeting.isActionRequired)

    /**
     * Participants are joined into one comma-separated string, so a list of A and B gives "A, B".
     * The status is ACTION_REQUIRED when the flag is set and ACCEPTED otherwise.
     */
    private fun convert(details: MeetingDetails, actionRequired: Boolean) = ParticipantBookedMeeting(
        id = details.meetingId,
        eventId = details.eventId,
        title = details.title,
        startsAt = details.startsAt,
        endsAt = details.endsAt,
        participants = details.participants.joinToString(", "),
        status = if (actionRequired) StatusSection.ACTION_REQUIRED else StatusSection.ACCEPTED,
        invitationId = details.invitationId,
    )
}
