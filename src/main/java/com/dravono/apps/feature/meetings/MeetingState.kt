package com.dravono.apps.feature.meetings

import com.valsafen.android.internal.meetingmodel.MeetingListItem
import com.valsafen.android.internal.models.MeetingItem

/** What the meeting screen shows. */
sealed class MeetingState {
    /** Nothing to show (no meeting asked for). */
    object Idle : MeetingState()

    /** The meeting could not be loaded. */
    object Error : MeetingState()

    /** No such meeting for the viewer. */
    object Empty : MeetingState()

    /** The meeting's rows under its [title]; [isLoading] while a change is sent. */
    data class Data(val title: String, val items: List<MeetingListItem>, val isLoading: Boolean = false) : MeetingState()

    /** A loaded meeting's parts, before they are turned into rows. */
    data class Fetched(val title: String, val items: List<MeetingItem>, val showButton: Boolean)
}
