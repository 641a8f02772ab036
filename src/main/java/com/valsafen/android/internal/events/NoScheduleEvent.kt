package com.valsafen.android.internal.events

/** Nothing to do. */
object NoScheduleEvent : ScheduleEvent
