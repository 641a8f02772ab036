package com.valsafen.android.internal.schedule

/** One row of a schedule list: a meeting or a program session. */
sealed class ScheduleItem {
    data class Meeting(val meeting: ScheduleBookedMeeting) : ScheduleItem()

    data class Program(val program: com.valsafen.android.internal.program.Program) : ScheduleItem()
}
