package com.valsafen.android.internal.dayheader

/** A row of the meetings list. */
typealias g = DisplayItem
