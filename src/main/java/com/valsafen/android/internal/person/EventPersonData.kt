package com.valsafen.android.internal.person

import com.dravono.apps.core.data.model.session.Session
import com.valsafen.android.internal.customfields.CustomField
import com.valsafen.android.internal.exhibitors.ExhibitorSummary
import com.valsafen.android.internal.meeting.Meeting
import com.valsafen.android.internal.people.PersonProfile

/** A person seen from an event, with the meetings one had with them there. */
data class EventPersonData(
    override val profile: PersonProfile,
    override val exhibitors: List<ExhibitorSummary>,
    override val customFields: List<CustomField>,
    override val primarySessions: List<Session>,
    override val secondarySessions: List<Session>,
    val pastMeetings: List<Meeting>?,
) : PersonData()
