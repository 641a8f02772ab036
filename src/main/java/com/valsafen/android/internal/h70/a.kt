package com.valsafen.android.internal.h70

import com.valsafen.android.internal.person.i
import com.valsafen.android.internal.u20.c
import com.valsafen.android.internal.u60.m
import com.valsafen.android.internal.u60.o
import javax.inject.Inject

/** Turns a scanned event person into its profile, or into the event person to open. */
class a @Inject constructor(private val personDataConverter: i) {
    fun c(person: c): o = personDataConverter.a(person.person)

    fun g(person: c, eventId: String): m = m(person.id, c(person), eventId)
}
