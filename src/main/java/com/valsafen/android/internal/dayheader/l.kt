package com.valsafen.android.internal.dayheader

/** An empty slot row. */
typealias l = MeetingSlot
