/*
 * Resolves a colour resource to its packed ARGB value through ContextCompat's compatibility
 * lookup.
 */
package com.valsafen.android.internal.ui

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)
