/*
 * Adds an 8 dp bottom gap under each row of a RecyclerView except the adapter's last row.
 */
package com.valsafen.android.internal.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the rows of a list apart, none after the last. */
class ProductListDecorator(private val adapter: RecyclerView.Adapter<*>) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < adapter.itemCount - 1) {
            // Converts dp to px: at density 2.625, 8 × 2.625 = 21 px. In a 5-row list, positions 0
            // to 3 get the gap; 4 and NO_POSITION rows get none.
            outRect.bottom = (SPACING_DP * view.resources.displayMetrics.density).toInt()
        }
    }

    private companion object {
        const val SPACING_DP = 8
    }
}
