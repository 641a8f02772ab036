package com.valsafen.android.internal.i20

/** The values chosen in one filter. */
typealias FilterItem = com.valsafen.android.internal.eventfilter.FilterItem
