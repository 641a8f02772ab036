package com.valsafen.android.internal.schedule

import com.dravono.apps.core.data.model.session.SessionContext

/** One row of a schedule list: a meeting or a program session. */
sealed class ScheduleItem {
    data class Meeting(val meeting: ScheduleBookedMeeting) : ScheduleItem() {
        /** The meeting, as its row shows it. */
        val item: ScheduleBookedMeeting get() = meeting
    }

    data class Program(val program: com.valsafen.android.internal.program.Program) : ScheduleItem() {
        /** The session as a program row shows it, in its zone. */
        val item: com.valsafen.android.internal.program.ui.ProgramItem
            get() = com.valsafen.android.internal.program.ui.Program(
                id = program.id,
                title = program.title,
                startTime = program.startTime.atZone(program.zone),
                endTime = program.endTime.atZone(program.zone),
                sessionContext = SessionContext.Event(program.eventId),
                bookmarkStatus = program.isBookmarked,
            )
    }
}
