package com.valsafen.android.internal.p60

/** The spacing and left bar between the sheet's rows. */
internal typealias b = ConflictItemDividerItemDecoration
