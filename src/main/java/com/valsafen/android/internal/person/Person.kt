package com.valsafen.android.internal.person

/** A person named on a session's screen (a speaker, an attendee). */
data class Person(val id: String, val name: String)
