package com.valsafen.android.internal.extensions

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils

/** A state list holding only this color. */
fun @receiver:ColorInt Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/** This color with its alpha replaced by [alpha] (0 transparent, 255 opaque). */
@ColorInt
fun @receiver:ColorInt Int.withAlpha(@IntRange(from = 0, to = 255) alpha: Int): Int =
    ColorUtils.setAlphaComponent(this, alpha)

/** This text, or null when it is null or blank. */
fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

/** This collection, or null when it is null or empty. */
fun <C : Collection<*>> C?.nullIfEmpty(): C? = if (isNullOrEmpty()) null else this
