package com.valsafen.android.internal.format

/** The ways a date or time is written on screen. */
typealias DateFormat = com.valsafen.android.internal.dateformat.DateFormat
