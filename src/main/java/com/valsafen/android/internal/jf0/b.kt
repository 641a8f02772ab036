package com.valsafen.android.internal.jf0

/** The analytics of the community and event screens (the analytics service is not rebuilt: logged). */
class b {
    /** An event's home was shown. */
    fun g(eventId: String) {
        com.valsafen.android.internal.m51.b.a.a("Event shown: $eventId")
    }

    /** A sponsor of an event was opened. */
    fun n(eventId: String, sponsorId: String) {
        com.valsafen.android.internal.m51.b.a.a("Sponsor opened: $eventId/$sponsorId")
    }
}
