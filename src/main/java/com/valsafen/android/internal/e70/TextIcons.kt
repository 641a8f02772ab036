package com.valsafen.android.internal.e70

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The character an icon span replaces. */
private const val ICON_PLACEHOLDER = " "

/** This text, then [separator], then the drawable [iconRes], tinted with [tint] when given. */
fun String.f(
    context: Context,
    @DrawableRes iconRes: Int,
    @ColorInt tint: Int? = null,
    separator: String = " ",
): SpannableString {
    val result = SpannableString(this + separator + ICON_PLACEHOLDER)
    iconSpan(context, iconRes, tint)?.let {
        result.setSpan(it, result.length - 1, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return result
}

/** The drawable [iconRes], tinted with [tint] when given, then [separator], then this text. */
fun String.e(
    context: Context,
    @DrawableRes iconRes: Int,
    @ColorInt tint: Int? = null,
    separator: String = " ",
): SpannableString {
    val result = SpannableString(ICON_PLACEHOLDER + separator + this)
    iconSpan(context, iconRes, tint)?.let {
        result.setSpan(it, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return result
}

private fun iconSpan(context: Context, @DrawableRes iconRes: Int, @ColorInt tint: Int?): ImageSpan? {
    val drawable = ContextCompat.getDrawable(context, iconRes)?.mutate() ?: return null
    tint?.let(drawable::setTint)
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    return ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
}
