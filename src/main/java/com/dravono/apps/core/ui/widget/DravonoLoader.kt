/*
 * An indeterminate spinner that takes its tint from the value `coloring.g()` returns and is shown
 * or hidden by switching its visibility.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.valsafen.android.internal.b50.a

class DravonoLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyle) {

    init {
        isIndeterminate = true
    }

    fun applyColoring(coloring: a) {
        indeterminateDrawable.setTint(coloring.g())
    }

    /** [applyColoring] under the short name the compiled callers use. */
    fun a(coloring: a) = applyColoring(coloring)

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        // INVISIBLE rather than GONE, so the hidden spinner keeps its space and the layout around
        // it does not shift.
        visibility = View.INVISIBLE
    }
}
