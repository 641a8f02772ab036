/*
 * Lists the one-off commands the meeting view model sends to its screen. Each command carries the
 * ids or data the screen needs to act on it, whether opening a page, profile, chat or map, or
 * showing a message, menu or sheet. Commands without data are singleton objects.
 */
package com.dravono.apps.feature.meetings

import com.valsafen.android.internal.meetingmodel.MeetingPerson
import com.valsafen.android.internal.agenda.UserAgendaConflictsData
import com.dravono.apps.feature.myvisits.meet.Place

/** One-off things the meeting screen does. */
sealed class MeetingEvent {
    data class OpenEventDetail(val eventId: String, val sessionId: String, val title: String) : MeetingEvent()
    data class OpenPersonProfile(val person: MeetingPerson) : MeetingEvent()
    data class OpenContentDetail(val eventId: String, val contentId: String) : MeetingEvent()
    data class OpenExhibitorDetail(val eventId: String, val exhibitorId: String) : MeetingEvent()
    data class ShowMessage(val message: String) : MeetingEvent()
    data class ShowStatusChangeMenu(val personId: String, val title: String, val subtitle: String?, val canCancel: Boolean) : MeetingEvent()
    data class OpenWebPage(val url: String) : MeetingEvent()
    data class ShowTimeConflict(val conflict: UserAgendaConflictsData, val title: String, val subtitle: String?) : MeetingEvent()
    data class OpenChat(val chatId: String) : MeetingEvent()
    object ShowConfirmation : MeetingEvent()
    /**
     * showActionButton is the flag passed on by the conflict row's click.
     */
    data class ShowTimeConflictSheet(val eventId: String, val meetingId: String, val showActionButton: Boolean) : MeetingEvent()
    object ShowCancelMeetingConfirmation : MeetingEvent()
    data class OpenMap(val eventId: String, val place: Place) : MeetingEvent()
    /**
     * The entry holds the meeting's title, its start and end in epoch milliseconds, and the
     * place's name, or its URL when there is no name.
     */
    data class AddToCalendar(val entry: com.valsafen.android.internal.c90.g0.CalendarEntry) : MeetingEvent()
}
