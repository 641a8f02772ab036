/*
 * Resolves a colour from a theme attribute in the given context. Java callers reach it as a static
 * method.
 */
package com.valsafen.android.internal.theme

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.valsafen.android.internal.extensions.getColorFromAttr

/** Theme attribute lookups. */
object Themes {
    @ColorInt
    @JvmStatic
    fun getColor(context: Context, @AttrRes attr: Int): Int = context.getColorFromAttr(attr)
}
