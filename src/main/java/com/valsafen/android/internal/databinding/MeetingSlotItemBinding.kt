package com.valsafen.android.internal.databinding

/** The views of an empty meeting slot row. */
typealias MeetingSlotItemBinding = com.valsafen.android.internal.wa0.r
