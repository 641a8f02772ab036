package com.valsafen.android.internal.j90

/** The event's banner ad in the list. */
data class d(val ad: c) : h
