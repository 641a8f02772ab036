/*
 * Builds the MeetingActions for the head row from the video info and the calendar setting, and
 * wires each button to a MeetingCallbacks method.
 */
package com.valsafen.android.internal.meetingadapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import com.dravono.apps.feature.meetings.R
import com.valsafen.android.internal.coloringprovider.ColoringProvider
import com.valsafen.android.internal.meetingmodel.InfoVideo

/** The head row's buttons: joining an open video call in the brand's colour, and adding the meeting to the calendar. */
class ActionGenerator {
    fun generateActions(
        context: Context,
        infoVideo: InfoVideo,
        calendarEnabled: Boolean,
        callbacks: MeetingCallbacks,
        appColoringProvider: ColoringProvider,
    ): MeetingActions = MeetingActions(
        primary = (infoVideo as? InfoVideo.Available)?.let {
            // Made only for InfoVideo.Available; any other InfoVideo leaves primary null. The
            // button is tinted with the app's primary colour, has white text and calls
            // onJoinClick.
            MeetingAction.Primary(
                backgroundTint = ColorStateList.valueOf(appColoringProvider.appColoring.primaryColor),
                textColor = ColorStateList.valueOf(Color.WHITE),
                text = context.getString(R.string.meeting_join),
                iconRes = R.drawable.meeting_join_icon,
                onClick = callbacks::onJoinClick,
            )
        },
        secondary = if (calendarEnabled) MeetingAction.Secondary(callbacks::onAddToCalendarClick) else null,
    )
}
