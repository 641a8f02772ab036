package com.valsafen.android.internal.i70

/** The date and time formats the app shows. */
typealias DateFormat = g
