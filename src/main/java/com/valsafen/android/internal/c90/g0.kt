package com.valsafen.android.internal.c90

/** Turns an event into the entry the calendar app gets. */
class g0 {
    fun b(event: com.valsafen.android.internal.x10.t) = CalendarEntry(
        title = event.title,
        beginsAt = event.beginsAt?.let { java.time.Instant.parse(it).toEpochMilli() },
        endsAt = event.endsAt?.let { java.time.Instant.parse(it).toEpochMilli() },
        location = event.address?.label(),
        description = event.description,
    )

    /** A calendar entry: what the calendar app's insert screen is filled with. */
    data class CalendarEntry(val title: String, val beginsAt: Long?, val endsAt: Long?, val location: String?, val description: String?) {
        /** The calendar app's new-entry screen, filled with this entry. */
        fun addToCalendar(context: android.content.Context) {
            val intent = android.content.Intent(android.content.Intent.ACTION_INSERT, android.provider.CalendarContract.Events.CONTENT_URI)
                .putExtra(android.provider.CalendarContract.Events.TITLE, title)
                .putExtra(android.provider.CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(android.provider.CalendarContract.Events.DESCRIPTION, description)
            beginsAt?.let { intent.putExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, it) }
            endsAt?.let { intent.putExtra(android.provider.CalendarContract.EXTRA_EVENT_END_TIME, it) }
            try {
                context.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                com.valsafen.android.internal.m51.b.a.e(e)
            }
        }
    }
}
