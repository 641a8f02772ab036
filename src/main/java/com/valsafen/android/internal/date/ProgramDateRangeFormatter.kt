package com.valsafen.android.internal.date

/** Writes a session's start or end in one of the app's date formats. */
typealias ProgramDateRangeFormatter = com.valsafen.android.internal.dateformat.SimpleDateFormatter
