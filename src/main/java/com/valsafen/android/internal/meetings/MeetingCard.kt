/*
 * Draws one booked meeting as a full-width column: its title, a line with the day and time range,
 * the other participants when there are any, and the viewer's answer. Tapping anywhere on it
 * reports the meeting's id through callbacks.onMeetingClick.
 */
package com.valsafen.android.internal.meetings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.bookedmeeting.ParticipantBookedMeeting
import com.valsafen.android.internal.bookedmeeting.StatusSection
import com.valsafen.android.internal.dateformat.DateFormat
import com.valsafen.android.internal.dateformat.SimpleDateFormatter
import com.valsafen.android.internal.resources.R

/** A booked meeting: its title, day and time in the event's time zone, who else takes part, and the viewer's answer. */
@Composable
fun MeetingCard(meeting: ParticipantBookedMeeting, callbacks: MeetingCardCallbacks) {
    val formatter = SimpleDateFormatter()
    // clickable comes before padding in the chain, so the 16dp padding is tappable too.
    Column(modifier = Modifier.fillMaxWidth().clickable { callbacks.onMeetingClick(meeting.id) }.padding(16.dp)) {
        Text(meeting.title, style = MaterialTheme.typography.titleMedium)
        // The line reads as "<date>, <start> - <end>", with the date taken only from startsAt, so
        // a meeting that runs past midnight shows no date for its end.
        Text(
            formatter.format(meeting.startsAt, DateFormat.DATE_SHORT) + ", " +
                formatter.format(meeting.startsAt, DateFormat.TIME_ONLY) + " - " +
                formatter.format(meeting.endsAt, DateFormat.TIME_ONLY)
        )
        // participants is a single string; an empty one drops the line instead of leaving a blank
        // row.
        if (meeting.participants.isNotEmpty()) Text(meeting.participants)
        Text(
            stringResource(
                when (meeting.status) {
                    StatusSection.ACTION_REQUIRED -> R.string.meeting_status_action_required
                    StatusSection.ACCEPTED -> R.string.meeting_status_accepted
                    StatusSection.DECLINED -> R.string.meeting_status_declined
                }
            )
        )
    }
}
