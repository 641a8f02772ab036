package com.valsafen.android.internal.x10

/** The backend's answer to a registration for an event. */
data class RegistrationResponse(
    val eventId: String,
    val isAttending: Boolean,
)
