package com.valsafen.android.internal.j90

/** One group of the event's sponsors. */
data class k(val group: com.valsafen.android.internal.b20.a) : h
