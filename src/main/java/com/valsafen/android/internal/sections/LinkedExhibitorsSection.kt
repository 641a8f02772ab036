package com.valsafen.android.internal.sections

import com.valsafen.android.internal.h40.a

/** An exhibitor page's linked exhibitors: the rows shown, and whether more are linked than shown. */
data class LinkedExhibitorsSection(
    val exhibitors: List<a>,
    val hasMore: Boolean,
)
