/*
 * Checks how UserStatusGenerator turns a two-person meeting into the viewer's MeetingStatus. The
 * generator uses a MeValidator whose AccessRepository has user-1 logged in, so user-1 is the
 * viewer and user-2 the other participant. status builds MeetingDetails from both answers, the
 * organizer and the meeting's API status, and returns the generator's result. The test asserts the
 * result for each combination that matters.
 */
package com.dravono.apps.feature.meetings

import android.content.Context
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.generators2.MeValidator
import com.valsafen.android.internal.generators2.UserStatusGenerator
import com.valsafen.android.internal.meetingdata.MeetingDetails
import com.valsafen.android.internal.meetingdata.MeetingParticipant
import com.valsafen.android.internal.meetingdata.ParticipantStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.ZonedDateTime
import com.valsafen.android.internal.meetingdata.MeetingStatus as ApiStatus

/** How the viewer's side of a meeting follows from the meeting's status, the viewer's answer and the others'. */
@RunWith(RobolectricTestRunner::class)
class MeetingStatusRulesTest {
    /**
     * onLoggedIn runs on the repository before the generator is built, so the validator already
     * sees user-1 as the signed-in user.
     */
    private val generator = UserStatusGenerator(
        MeValidator(
            AccessRepository(RuntimeEnvironment.getApplication().getSharedPreferences("rules", Context.MODE_PRIVATE))
                .apply { onLoggedIn("token", SelfUser("user-1")) },
        ),
    )

    private fun person(userId: String, status: ParticipantStatus) =
        MeetingParticipant.User(MeetingParticipant.Profile("p-$userId", userId, userId, null, null), status)

    /**
     * The organizer is the same participant, with the same answer, as the matching entry in
     * people. Start and end are both now, so timing plays no part in these results.
     */
    private fun status(me: ParticipantStatus, other: ParticipantStatus, organizer: String = "user-2", meeting: ApiStatus = ApiStatus.SCHEDULED) =
        generator.generate(
            MeetingDetails(
                "meeting-1", "event-1", "Meeting", ZonedDateTime.now(), ZonedDateTime.now(), emptyList(), null, null,
                status = meeting, people = listOf(person("user-1", me), person("user-2", other)),
                organizer = if (organizer == "user-1") person("user-1", me) else person("user-2", other),
            ),
        )

    @Test
    fun theViewersStatus() {
        assertEquals(MeetingStatus.InvitationReceived(null), status(ParticipantStatus.PENDING, ParticipantStatus.ACCEPTED))
        // With user-1 as organizer and the other person still pending, the viewer sees an
        // invitation sent rather than received.
        assertEquals(MeetingStatus.InvitationSent(null), status(ParticipantStatus.ACCEPTED, ParticipantStatus.PENDING, organizer = "user-1"))
        assertEquals(MeetingStatus.Confirmed, status(ParticipantStatus.ACCEPTED, ParticipantStatus.ACCEPTED))
        // byMe records whose decline it was: true when the viewer declined, false when the other
        // person did.
        assertEquals(MeetingStatus.Declined(byMe = true), status(ParticipantStatus.DECLINED, ParticipantStatus.ACCEPTED))
        assertEquals(MeetingStatus.Declined(byMe = false), status(ParticipantStatus.ACCEPTED, ParticipantStatus.DECLINED))
        // Cancelling overrides every answer.
        assertEquals(MeetingStatus.Cancelled, status(ParticipantStatus.PENDING, ParticipantStatus.ACCEPTED, meeting = ApiStatus.CANCELED))
    }
}
