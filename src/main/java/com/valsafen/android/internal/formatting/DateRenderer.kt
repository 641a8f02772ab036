package com.valsafen.android.internal.formatting

import android.widget.TextView
import androidx.core.view.isVisible
import com.valsafen.android.internal.meeting.MeetingType
import com.valsafen.android.internal.ui.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Shows when and where a meeting is. */
object DateRenderer {
    /** The day and the times, in the meeting's time zone: "Wed 10 Mar, 10:45 - 11:15". */
    fun bindDate(textView: TextView, date: Pair<ZonedDateTime, ZonedDateTime>, meetingType: MeetingType) {
        val day = DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault())
        val time = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
        textView.text = "${day.format(date.first)}, ${time.format(date.first)} - ${time.format(date.second)}"
    }

    /** The place of an in-person meeting; a video call says so. Hidden when there is no place. */
    fun bindLocation(textView: TextView, location: String?, meetingType: MeetingType) {
        val text = if (meetingType is MeetingType.VideoCall) textView.context.getString(R.string.meeting_request_video_call) else location
        textView.isVisible = text != null
        textView.text = text
    }
}
