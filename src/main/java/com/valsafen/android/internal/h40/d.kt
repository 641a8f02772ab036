package com.valsafen.android.internal.h40

/** The user's relation to an exhibitor shown in a list: whether it is bookmarked. */
data class d(val isBookmarked: Boolean)
