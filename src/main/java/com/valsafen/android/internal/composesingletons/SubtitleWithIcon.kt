package com.valsafen.android.internal.composesingletons

import androidx.annotation.DrawableRes

/** A top app bar subtitle with an optional leading icon and the icon's description. */
data class SubtitleWithIcon(val text: String, @DrawableRes val icon: Int?, val iconDescription: String?)
