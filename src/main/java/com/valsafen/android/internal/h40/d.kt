package com.valsafen.android.internal.h40

/** The user's relation to an exhibitor shown in a list: whether it is bookmarked, and the event it is seen in when known. */
data class d(val isBookmarked: Boolean, val eventId: String? = null)
