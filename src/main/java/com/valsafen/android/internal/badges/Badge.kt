package com.valsafen.android.internal.badges

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The status badge of a person: its title and icon. */
data class Badge(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
)
