/*
 * Turns a fetched meeting into the data state of its screen. present asks the state generator for
 * the title and item list, then maps each item to a screen row through toRow and keeps the items'
 * order. The meeting's eventId is read once and passed down, so each person row carries it. The
 * context resolves the status strings, the host label and the status colors the rows show.
 */
package com.valsafen.android.internal.presentation

import androidx.core.content.ContextCompat
import com.dravono.apps.feature.meetings.MeetingState
import com.dravono.apps.feature.meetings.MeetingStatus
import com.dravono.apps.feature.meetings.ParticipantState
import com.dravono.apps.feature.meetings.StatusChangeState
import com.valsafen.android.internal.generators2.MeetingStateGenerator
import com.valsafen.android.internal.meetingdata.MeetingFetchedData
import com.valsafen.android.internal.meetingdata.MeetingParticipant
import com.valsafen.android.internal.meetingmodel.ActionItem
import com.valsafen.android.internal.meetingmodel.CancelAndTimeStatus
import com.valsafen.android.internal.meetingmodel.ContentItem
import com.valsafen.android.internal.meetingmodel.InfoVideo
import com.valsafen.android.internal.meetingmodel.LocationsState
import com.valsafen.android.internal.meetingmodel.MeetingListItem
import com.valsafen.android.internal.meetingmodel.MeetingPerson
import com.valsafen.android.internal.meetingmodel.ParticipantDetail
import com.valsafen.android.internal.models.DetailedMeetingLocation
import com.valsafen.android.internal.models.ExhibitorParticipantItem
import com.valsafen.android.internal.models.MeetingCancelAndTimeStatus
import com.valsafen.android.internal.models.MeetingHeaderItem
import com.valsafen.android.internal.models.MeetingItem
import com.valsafen.android.internal.models.NotRatedMeetingItem
import com.valsafen.android.internal.models.ParticipantSectionItem
import com.valsafen.android.internal.models.RoundtableAction
import com.valsafen.android.internal.models.UserParticipantItem
import com.valsafen.android.internal.repository.MeetingRepository
import com.valsafen.android.internal.resources.R
import android.content.Context
import com.valsafen.android.internal.meetingmodel.UserParticipantItem as UserParticipantRow
import com.valsafen.android.internal.meetingmodel.MeetingItem as MeetingHeaderRow

/** Loads meetings through [meetings] and turns a loaded meeting into the rows of its screen: the head, the participant section's title, then one row per participant. */
class MeetingPresenter(
    private val context: Context,
    private val stateGenerator: MeetingStateGenerator,
    val meetings: MeetingRepository,
) {

    /**
     * The result can hold fewer rows than the generator's items, because items that toRow maps to
     * null are dropped.
     */
    suspend fun present(data: MeetingFetchedData, manageMeetingUrl: String?): MeetingState.Data {
        val fetched = stateGenerator.generateMeetingFetchedState(data, manageMeetingUrl)
        val eventId = data.meeting().eventId
        // mapNotNull drops the null that the else branch returns.
        return MeetingState.Data(fetched.title, fetched.items.mapNotNull { it.toRow(eventId) })
    }

    /**
     * Each item subtype maps to one row. For the head, an online location becomes Virtual and an
     * in-person one becomes Physical with its waypoint flag. The info video is available, with its
     * url, only when the roundtable action is Join; otherwise it is None. The calendar is enabled
     * only for a Confirmed user status, and the manage section follows hasHostVideoCallUrl.
     */
    private fun MeetingItem.toRow(eventId: String): MeetingListItem? = when (this) {
        is MeetingHeaderItem -> MeetingHeaderRow(
            timeText = meetingTime,
            scheduleStatus = meetingScheduleStatus,
            hasTimeConflict = hasUserConflictInAgenda,
            meetingStatus = userStatus,
            locationsState = when (val location = detailedLocation) {
                is DetailedMeetingLocation.Online -> LocationsState.Virtual(location.text)
                is DetailedMeetingLocation.InPerson -> LocationsState.Physical(location.text, location.hasWaypoint)
            },
            explanations = explanations,
            showManageSection = hasHostVideoCallUrl,
            infoVideo = (roundtableAction as? RoundtableAction.Join)?.let { InfoVideo.Available(it.url) } ?: InfoVideo.None,
            calendarEnabled = userStatus == MeetingStatus.Confirmed,
            cancelAndTimeStatus = when (val status = cancelAndTimeStatus) {
                // Canceled is matched as a single value; Scheduled carries its timeStatus over
                // into NotCancelled.
                MeetingCancelAndTimeStatus.Canceled -> CancelAndTimeStatus.Cancelled
                is MeetingCancelAndTimeStatus.Scheduled -> CancelAndTimeStatus.NotCancelled(status.timeStatus)
            },
        )
        // The section header becomes the shared ContentItem. A user participant can change status
        // only when its state is Active, and can be messaged only if it is not the current user
        // and has a userId. An exhibitor participant gets an ActionItem whose color is resolved
        // from the status's color resource. A not-rated item is already a row and passes through
        // unchanged.
        ParticipantSectionItem.Header -> ContentItem
        is UserParticipantItem -> UserParticipantRow(
            person = participantTempAvailabilityView.toPerson(eventId),
            statusText = statusText(status.textRes, isHost),
            showStatusIcon = isHost,
            status = status,
            statusChangeState = if (error == ParticipantState.Active) StatusChangeState.Available else StatusChangeState.Unavailable,
            canMessage = !currentUserView && participantTempAvailabilityView.userId() != null,
        )
        is ExhibitorParticipantItem -> ActionItem(
            exhibitor = ParticipantDetail.ExhibitorRef(participantTempAvailabilityView.id()),
            details = ActionItem.Details(
                statusText(status.textRes, isHost), ContextCompat.getColor(context, status.colorRes),
                participantTempAvailabilityView.name, participantTempAvailabilityView.imageUrl,
            ),
            status = status,
            showStatusIcon = isHost,
        )
        is NotRatedMeetingItem -> this
        // A rating already given has no row.
        else -> null
    }

    /**
     * For example, a status string S for a host gives S followed by " · " and the host label; for
     * a non-host it gives S alone.
     */
    private fun statusText(textRes: Int, isHost: Boolean): String =
        context.getString(textRes) + if (isHost) " · " + context.getString(R.string.meeting_participant_host) else ""

    /**
     * userId may be null, which is why toRow checks it before allowing messages.
     */
    private fun MeetingParticipant.Profile.toPerson(eventId: String) = MeetingPerson(id(), eventId, userId(), name, headline, imageUrl)
}
