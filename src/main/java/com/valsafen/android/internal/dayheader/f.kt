package com.valsafen.android.internal.dayheader

/** The holder of a day header row. */
internal typealias f = MeetingHeaderViewHolder
