package com.valsafen.android.internal.recycler

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [horizontalSpacing] dp after each item and [verticalSpacing] dp under it. */
class SpacingItemDecoration(context: Context, horizontalSpacing: Float, verticalSpacing: Float) : RecyclerView.ItemDecoration() {
    /** [spacingDp] dp under each item of a vertical list. */
    constructor(context: Context, spacingDp: Float) : this(context, 0f, spacingDp)

    private val horizontal = dp(context, horizontalSpacing)
    private val vertical = dp(context, verticalSpacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, horizontal, vertical)
    }

    private fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
