package com.dravono.apps.feature.meetings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

/** The calendar app's new-entry screen, filled with the meeting. */
internal fun addToCalendar(context: Context, event: MeetingEvent.AddToCalendar) {
    val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, event.title)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.beginsAt)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endsAt)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        com.valsafen.android.internal.m51.b.a.e(e)
    }
}
