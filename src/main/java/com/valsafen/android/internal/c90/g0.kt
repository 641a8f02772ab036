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
    data class CalendarEntry(val title: String, val beginsAt: Long?, val endsAt: Long?, val location: String?, val description: String?)
}
