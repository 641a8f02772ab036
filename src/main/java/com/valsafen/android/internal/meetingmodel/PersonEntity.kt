package com.valsafen.android.internal.meetingmodel

/** A person's profile to open: the event it belongs to and the person. */
data class PersonEntity(val eventId: String, val personId: String)
