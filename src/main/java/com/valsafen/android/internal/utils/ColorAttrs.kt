@file:JvmName("ColorAttrs")

package com.valsafen.android.internal.utils

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.extensions.context as holderContext
import com.valsafen.android.internal.extensions.getColorFromAttr as themeColorFromAttr
import com.valsafen.android.internal.extensions.toColorStateList as colorStateListOf

// The utils names of the helpers in extensions (ContextExtensions, ValueExtensions, ViewExtensions) and ContextUtils.

/** The color the theme gives [attr]; 0 when the theme does not set it. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int = themeColorFromAttr(attr)

/** A color state list of this one color. */
fun Int.toColorStateList(): ColorStateList = colorStateListOf()

/** [toColorStateList] under the name the exhibitor header calls it by. */
fun Int.asColorStateList(): ColorStateList = colorStateListOf()

/** The context of the holder's item view. */
val RecyclerView.ViewHolder.context: Context
    get() = holderContext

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

/** The color resource [colorRes] in [context]'s theme. */
@ColorInt
fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ContextUtils.getColor(context, colorRes)
