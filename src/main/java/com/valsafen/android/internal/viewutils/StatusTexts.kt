package com.valsafen.android.internal.viewutils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import android.content.res.ColorStateList

/** [text] after the icon [iconRes] tinted [color]. */
fun formatStatus(text: CharSequence, context: Context, @DrawableRes iconRes: Int, @ColorInt color: Int): CharSequence =
    text.toString().formatText(context, iconRes, color)

/** This text after the icon [iconRes] tinted [color]. */
fun String.formatText(context: Context, @DrawableRes iconRes: Int, @ColorInt color: Int): CharSequence {
    val icon = ContextCompat.getDrawable(context, iconRes)?.mutate() ?: return this
    icon.setTint(color)
    val size = (TextView(context).textSize).toInt()
    icon.setBounds(0, 0, size, size)
    return SpannableStringBuilder("  ").append(this).apply {
        setSpan(ImageSpan(icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Colours the text and its compound icons from theme attributes; an attribute the theme lacks leaves them as they are. */
fun TextView.setTextColorAttrs(@AttrRes textColorAttr: Int, @AttrRes iconColorAttr: Int) {
    resolveColor(textColorAttr)?.let(::setTextColor)
    resolveColor(iconColorAttr)?.let { TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(it)) }
}

/** Tints a participant's status icon with [colorRes]. */
fun ImageView.tintStatusIcon(@ColorRes colorRes: Int) =
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))

private fun TextView.resolveColor(@AttrRes attr: Int): Int? {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(attr, value, true)) value.data else null
}
