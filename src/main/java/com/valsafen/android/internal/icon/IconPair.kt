package com.valsafen.android.internal.icon

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** A button's icon ([tick]) and its tint colour ([pane]). */
data class IconPair(@DrawableRes val tick: Int, @ColorRes val pane: Int)
