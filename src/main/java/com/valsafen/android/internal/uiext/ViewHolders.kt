package com.valsafen.android.internal.uiext

import android.content.Context
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.extensions.getColorFromAttr

/** The context of the holder's row. */
fun RecyclerView.ViewHolder.context(): Context = itemView.context

/** The colour that the theme gives [attr]. */
@ColorInt
fun Context.colorFromAttr(@AttrRes attr: Int): Int = getColorFromAttr(attr)

/** Draws the button's text and outline in [color]. */
fun TextView.applyColor(@ColorInt color: Int) {
    setTextColor(color)
    backgroundTintList = android.content.res.ColorStateList.valueOf(color)
}
