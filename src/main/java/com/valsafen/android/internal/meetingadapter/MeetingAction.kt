package com.valsafen.android.internal.meetingadapter

import android.content.res.ColorStateList
import androidx.annotation.DrawableRes

/** A button of the meeting's head row. */
sealed class MeetingAction {
    abstract val onClick: () -> Unit

    /** The wide button: its colours, text and icon. */
    data class Primary(
        val backgroundTint: ColorStateList,
        val textColor: ColorStateList,
        val text: String,
        @DrawableRes val iconRes: Int,
        override val onClick: () -> Unit,
    ) : MeetingAction()

    /** The icon button beside it. */
    data class Secondary(override val onClick: () -> Unit) : MeetingAction()
}
