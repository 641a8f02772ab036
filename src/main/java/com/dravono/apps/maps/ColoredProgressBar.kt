/*
 * Tints the spinner with the accent colour of the given coloring.
 */
package com.dravono.apps.maps

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import com.valsafen.android.internal.b50.a

/** A loading spinner in the brand's accent colour. */
class ColoredProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    fun applyColoring(coloring: a) {
        // valueOf applies that one colour to every view state.
        indeterminateTintList = ColorStateList.valueOf(coloring.accentColor)
    }
}
