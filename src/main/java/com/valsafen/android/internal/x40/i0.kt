package com.valsafen.android.internal.x40

/** Where a booked meeting stands for the viewer, as its row shows it. */
typealias i0 = com.valsafen.android.internal.bookedmeeting.StatusSection
