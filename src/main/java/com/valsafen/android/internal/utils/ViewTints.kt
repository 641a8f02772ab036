/*
 * Tints a view's background with one colour for every state, through ViewCompat.
 */
package com.valsafen.android.internal.utils

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

/** Tints the view's background with [color]. */
fun View.setTint(@ColorInt color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}
