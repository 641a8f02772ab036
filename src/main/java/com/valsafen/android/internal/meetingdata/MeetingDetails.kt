package com.valsafen.android.internal.meetingdata

import com.valsafen.android.internal.feedback.Rating
import com.valsafen.android.internal.locations.MeetingPlace
import com.valsafen.android.internal.maps.MapEventView
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * A booked meeting of an event as the signed-in user sees it: its times in the event's time zone,
 * the other participants' names, the viewer's event person and, while the viewer has not accepted,
 * the invitation to accept or decline. Opened on its own screen it also has its status, place,
 * participants with their answers, organizer, the viewer's rating and whether the viewer may cancel it.
 */
data class MeetingDetails(
    val meetingId: String,
    val eventId: String,
    val title: String,
    val startsAt: ZonedDateTime,
    val endsAt: ZonedDateTime,
    val participants: List<String>,
    val eventPerson: EventPerson?,
    val invitationId: String?,
    val status: MeetingStatus? = null,
    val place: MeetingPlace = MeetingPlace(null, null),
    val people: List<MeetingParticipant> = emptyList(),
    val organizer: MeetingParticipant? = null,
    val rating: Rating? = null,
    val canCancel: Boolean = false,
    val audioUrl: String? = null,
    val explanations: List<String> = emptyList(),
) {
    fun timeZone(): ZoneId = startsAt.zone
    fun startDateTime(): ZonedDateTime = startsAt
    fun endDateTime(): ZonedDateTime = endsAt
    fun place(): MeetingPlace = place
    fun mapEventView(): MapEventView? = place.mapEventView
    fun status(): MeetingStatus? = status
    fun organizer(): MeetingParticipant? = organizer
    fun participants(): List<MeetingParticipant> = people
    fun roundtable(): String? = place.url
    fun audioUrl(): String? = audioUrl
    fun explanations(): List<String> = explanations
    fun schedule(): ZoneId = startsAt.zone

    data class EventPerson(val id: String)
}
