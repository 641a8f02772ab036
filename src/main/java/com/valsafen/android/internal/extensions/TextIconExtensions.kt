package com.valsafen.android.internal.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

private val PLACEHOLDER = Regex("%(\\d+)[$]s|%s")

/**
 * This text with its "%s" (or "%1\$s", "%2\$s" ...) placeholders drawn as the drawables [icons],
 * in order or by number. A placeholder without a matching icon stays as it is.
 */
fun String.dp(context: Context, @DrawableRes icons: IntArray): CharSequence {
    val result = SpannableStringBuilder()
    var last = 0
    var next = 0
    for (match in PLACEHOLDER.findAll(this)) {
        result.append(this, last, match.range.first)
        last = match.range.last + 1
        val index = match.groupValues[1].toIntOrNull()?.minus(1) ?: next++
        val drawable = icons.getOrNull(index)?.let { ContextCompat.getDrawable(context, it) }
        if (drawable == null) {
            result.append(match.value)
            continue
        }
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val start = result.length
        result.append(" ")
        result.setSpan(
            ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
            start,
            start + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    result.append(this, last, length)
    return result
}
