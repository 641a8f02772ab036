/*
 * Converts the dp gaps to pixels once and applies them per row.
 */
package com.valsafen.android.internal.k50

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces a list's rows apart: [top] dp above each row, [bottom] dp below the last one. */
class i(context: Context, top: Float, bottom: Float = 0f) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    /**
     * 8 dp at density 2.75 gives 22 px; toInt truncates.
     */
    private val topPx = (top * density).toInt()
    private val bottomPx = (bottom * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = topPx
        // NO_POSITION rows and a missing adapter (count 0) never get the bottom gap.
        if (position != RecyclerView.NO_POSITION && position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = bottomPx
        }
    }
}
