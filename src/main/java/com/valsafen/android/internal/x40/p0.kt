package com.valsafen.android.internal.x40

/** A conflicting agenda row of the core UI: the schedule item. */
typealias p0 = com.valsafen.android.internal.schedule.ScheduleItem
