package com.valsafen.android.internal.events

/** Something asked of a schedule row from outside the list. */
interface ScheduleEvent
