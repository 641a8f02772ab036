/*
 * Builds italic, coloured text in a chosen font by laying three spans over the whole string.
 */
package com.valsafen.android.internal.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** This text in the font [fontRes], italic, in [color]. */
fun String.getItalicStringSpan(context: Context, @FontRes fontRes: Int, @ColorInt color: Int): CharSequence {
    val span = SpannableString(this)
    // If the font is null, only the typeface span is skipped. The text stays italic and coloured.
    ResourcesCompat.getFont(context, fontRes)?.let { span.setSpan(TypefaceSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    // Exclusive flags mean text inserted later at either edge gets none of these styles.
    span.setSpan(StyleSpan(Typeface.ITALIC), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    span.setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}
