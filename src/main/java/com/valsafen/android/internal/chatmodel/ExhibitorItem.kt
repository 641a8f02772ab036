package com.valsafen.android.internal.chatmodel

/** A member of a channel that is exhibitor [id] of event [eventId]. */
data class ExhibitorItem(val id: String, val eventId: String?)
