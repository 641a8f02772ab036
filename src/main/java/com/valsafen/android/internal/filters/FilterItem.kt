package com.valsafen.android.internal.filters

/** The filter item the list queries send; one class under eventfilter. */
typealias FilterItem = com.valsafen.android.internal.eventfilter.FilterItem
