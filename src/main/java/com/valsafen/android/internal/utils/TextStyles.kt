package com.valsafen.android.internal.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.valsafen.android.internal.e70.e

/** Styles the text with [textStyle] and tints the icons with the text colour of [iconStyle]. */
fun TextView.setTextStyle(@StyleRes textStyle: Int, @StyleRes iconStyle: Int) {
    TextViewCompat.setTextAppearance(this, textStyle)
    val attributes = context.obtainStyledAttributes(iconStyle, intArrayOf(android.R.attr.textColor))
    val iconColor: ColorStateList? = attributes.getColorStateList(0)
    attributes.recycle()
    TextViewCompat.setCompoundDrawableTintList(this, iconColor)
}

/** Sets the icons at the start, top, end and bottom; null clears one. */
fun TextView.setCompoundIcons(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)

/** The drawable [icon], tinted with [tint] when given, then this text. */
fun String.withIcon(context: Context, @DrawableRes icon: Int, @ColorInt tint: Int? = null): CharSequence = e(context, icon, tint)
