package com.valsafen.android.internal.dateformat

/** Writes dates in the app's formats. */
typealias DateFormatter = SimpleDateFormatter
