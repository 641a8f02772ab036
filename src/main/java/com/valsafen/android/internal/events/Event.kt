package com.valsafen.android.internal.events

/** An event one may pick, as a chooser lists it. */
data class Event(val id: String, val title: String)
