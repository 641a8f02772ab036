package com.valsafen.android.internal.j90

/** The event's info: its name, dates, place and description. */
data class b(val event: com.valsafen.android.internal.f10.h) : h
