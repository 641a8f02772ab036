package com.valsafen.android.internal.meeting

/** A booked meeting as the meetings list shows it. */
typealias Meeting = com.valsafen.android.internal.bookedmeeting.BookedMeeting
