package com.valsafen.android.internal.x40

/** A booked meeting as a person's meetings card lists it. */
typealias s = com.valsafen.android.internal.bookedmeeting.BookedMeeting
