package com.valsafen.android.internal.meetinglist

/** The row shown while the meetings list loads. */
typealias LoadingPlaceholder = com.valsafen.android.internal.dayheader.x
