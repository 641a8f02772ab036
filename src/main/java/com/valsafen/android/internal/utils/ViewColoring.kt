/*
 * Tints rating bars with the accent colour of a ProductColoring.
 */
package com.valsafen.android.internal.utils

import android.content.res.ColorStateList
import android.widget.RatingBar
import com.valsafen.android.internal.coloring.ProductColoring

/** Colours views in the event's colours. */
object ViewColoring {
    /**
     * Both tints take the accent, so full and partly filled stars share one colour.
     */
    fun applyTo(ratingBar: RatingBar, coloring: ProductColoring) {
        ratingBar.progressTintList = ColorStateList.valueOf(coloring.accentColor)
        ratingBar.secondaryProgressTintList = ColorStateList.valueOf(coloring.accentColor)
    }
}
