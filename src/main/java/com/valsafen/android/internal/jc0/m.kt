package com.valsafen.android.internal.jc0

/** Whose qualification the form is for: the lead [leadId] scanned in event [eventId]. */
data class m(val eventId: String, val leadId: String)
