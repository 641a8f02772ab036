package com.valsafen.android.internal.i20

/** A filter the backend offers for a list. */
typealias a = com.valsafen.android.internal.eventfilter.EventFilter
