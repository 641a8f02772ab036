package com.valsafen.android.internal.a90

/** Told when an event of an event list is tapped. */
interface o {
    fun h1(event: com.valsafen.android.internal.s90.f)
}
