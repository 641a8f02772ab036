package com.valsafen.android.internal.meetingmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** How a participant's answer shows: an icon in a colour, and its text. */
data class ParticipantStatusIcon(@DrawableRes val iconRes: Int, @ColorRes val colorRes: Int, @StringRes val textRes: Int)
