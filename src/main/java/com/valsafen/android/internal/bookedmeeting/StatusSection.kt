package com.valsafen.android.internal.bookedmeeting

/** Where a booked meeting stands for the viewer. */
enum class StatusSection {
    ACTION_REQUIRED,
    ACCEPTED,
    DECLINED,
}

/** Only an unanswered meeting offers accepting or declining it. */
fun StatusSection.showsActionButton(): Boolean = this == StatusSection.ACTION_REQUIRED
