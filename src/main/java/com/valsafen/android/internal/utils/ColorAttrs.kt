@file:JvmName("ColorAttrs")

package com.valsafen.android.internal.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** The color the theme gives [attr]; 0 when the theme does not set it. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else 0
}

/** A color state list of this one color. */
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/** Tints the image with [color]. */
fun ImageView.applyTint(@ColorInt color: Int) {
    imageTintList = color.toColorStateList()
}

/** [dp] in pixels, rounded. */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
