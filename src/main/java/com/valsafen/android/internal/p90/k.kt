package com.valsafen.android.internal.p90

/** A row of the event list: one event. */
data class k(val event: com.valsafen.android.internal.s90.f)
