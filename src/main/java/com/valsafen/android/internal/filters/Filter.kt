package com.valsafen.android.internal.filters

/** The values chosen in one filter (the product lists' name for it). */
typealias Filter = com.valsafen.android.internal.eventfilter.FilterItem
