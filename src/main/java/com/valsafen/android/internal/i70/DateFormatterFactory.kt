package com.valsafen.android.internal.i70

/** Gives the date formatter for the current locale. */
typealias DateFormatterFactory = c
