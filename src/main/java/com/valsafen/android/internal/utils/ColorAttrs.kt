@file:JvmName("ColorAttrs")

package com.valsafen.android.internal.utils

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.valsafen.android.internal.extensions.getColorFromAttr as themeColorFromAttr
import com.valsafen.android.internal.extensions.toColorStateList as colorStateListOf

// The utils names of the helpers in extensions (ContextExtensions, ValueExtensions) and ContextUtils.

/** The color the theme gives [attr]; 0 when the theme does not set it. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int = themeColorFromAttr(attr)

/** A color state list of this one color. */
fun Int.toColorStateList(): ColorStateList = colorStateListOf()

/** Tints the image with [color]. */
fun ImageView.applyTint(@ColorInt color: Int) {
    imageTintList = color.toColorStateList()
}

/** [dp] in pixels, rounded down. */
fun Context.dpToPx(dp: Float): Int = ContextUtils.dpToPx(this, dp)

/** The color resource [color] in this context's theme. */
@ColorInt
fun Context.color(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

/** A color state list of [color] alone. */
fun colorStateList(@ColorInt color: Int): ColorStateList = color.toColorStateList()
