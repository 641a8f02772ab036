package com.valsafen.android.internal.i20

/** The values chosen in one filter. */
typealias j = com.valsafen.android.internal.eventfilter.FilterItem
