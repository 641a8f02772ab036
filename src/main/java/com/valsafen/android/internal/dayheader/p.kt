package com.valsafen.android.internal.dayheader

/** A booked meeting row. */
typealias p = MeetingWrapper
