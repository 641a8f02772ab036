package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.meeting.Meeting

/** The meetings one had or has with this person. */
data class PastMeetingsSection(val meetings: List<Meeting>) : PersonSection() {
    override val sectionType: Int = 6
}
