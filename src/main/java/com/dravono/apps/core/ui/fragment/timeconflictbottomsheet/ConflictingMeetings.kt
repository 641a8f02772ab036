package com.dravono.apps.core.ui.fragment.timeconflictbottomsheet

import com.valsafen.android.internal.agenda.AgendaMeeting
import com.valsafen.android.internal.schedule.ScheduleBookedMeeting

/** A conflicting meeting as the API has it (with its invitation) and as the sheet shows it. */
internal data class ConflictingMeetings(
    val bookedMeeting: AgendaMeeting,
    val userMeeting: ScheduleBookedMeeting,
)
