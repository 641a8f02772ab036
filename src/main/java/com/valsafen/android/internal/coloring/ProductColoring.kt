package com.valsafen.android.internal.coloring

import androidx.annotation.ColorInt

/** The brand colours of the app, or of the community or event being shown. */
data class ProductColoring(
    @ColorInt val primaryColor: Int,
    @ColorInt val accentColor: Int,
    @ColorInt val textColor: Int,
) {
    val colorPrimary: Int get() = primaryColor

    val buttonColor: Int get() = accentColor

    val titleColor: Int get() = textColor

    fun f(): Int = primaryColor

    fun g(): Int = accentColor

    fun h(): Int = textColor
}
