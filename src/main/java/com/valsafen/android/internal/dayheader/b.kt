package com.valsafen.android.internal.dayheader

/** The row that shows or hides the empty slots. */
typealias b = DisplayEmptySlots
