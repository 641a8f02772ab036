package com.valsafen.android.internal.utils

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.valsafen.android.internal.coloring.ProductColoring

/** Shows [text], or hides the view when there is none. */
fun TextView.setTextOrGone(text: CharSequence?) = ContextUtils.setTextOrGone(this, text)

/** Gives these views the text colour of [coloring]. */
fun Array<out TextView>.setTextColor(coloring: ProductColoring) = forEach { it.setTextColor(coloring.textColor) }

/** Colours the text with [textColorRes] and its icons with [iconColorRes]. */
fun TextView.setTextColorFromRes(@ColorRes textColorRes: Int, @ColorRes iconColorRes: Int) {
    setTextColor(ContextCompat.getColor(context, textColorRes))
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, iconColorRes)))
}
