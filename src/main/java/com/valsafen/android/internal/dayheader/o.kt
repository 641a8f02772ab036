package com.valsafen.android.internal.dayheader

/** The holder of an empty slot row. */
typealias o = MeetingSlotViewHolder
