package com.valsafen.android.internal.meetingmodel

import androidx.annotation.ColorInt

/** An exhibitor's row: its name and logo, and its answer. */
data class ActionItem(
    override val exhibitor: ParticipantDetail.ExhibitorRef,
    val details: Details,
    val status: ParticipantStatusIcon,
    val showStatusIcon: Boolean,
) : ParticipantDetail {
    data class Details(val stateText: CharSequence, @ColorInt val color: Int, val name: String, val icon: String?)
}
