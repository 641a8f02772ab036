/*
 * Carries a feed entry about one meeting: its event and meeting ids, call flag, participants and
 * schedule, plus an exhibitor name, time zone and conflict flag. The nested data is private and is
 * read through accessor functions.
 */
package com.valsafen.android.internal.model

import com.valsafen.android.internal.activity.Activity
import com.valsafen.android.internal.participants.ParticipantsState
import java.time.Instant
import java.time.ZoneId

/** News of one of the user's meetings: booked, changed or about to start. */
data class MeetingActivity2(
    override val id: String,
    override val title: String,
    override val details: String?,
    override val createdAt: Instant,
    override val isSeen: Boolean,
    override val link: String?,
    private val meeting: Meeting,
    private val exhibitorName: String?,
    private val timeZone: ZoneId,
    private val timeConflict: Boolean,
) : Activity() {
    fun meeting() = meeting
    fun exhibitorName() = exhibitorName
    fun timeZone() = timeZone
    fun hasTimeConflict() = timeConflict

    /**
     * Only the seen flag changes; the data class copy keeps every other field as it was.
     */
    override fun copyWithSeen(isSeen: Boolean) = copy(isSeen = isSeen)

    data class Meeting(
        val eventId: String,
        val meetingId: String,
        private val callEnabled: Boolean,
        private val participants: ParticipantsState,
        private val schedule: Schedule,
    ) {
        fun callEnabled() = callEnabled
        fun participants() = participants
        fun schedule() = schedule
    }

    /**
     * timeRange hands back start and end together as one Pair, start first.
     */
    data class Schedule(private val start: Instant, private val end: Instant, private val place: String?, private val subtitle: String?) {
        fun timeRange() = start to end
        fun place() = place
        fun subtitle() = subtitle
    }
}
