/*
 * Decorates conflict rows with a bottom gap after every row except the last, and with a filled bar
 * drawn beneath each visible child in the given color.
 */
package com.valsafen.android.internal.p60

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

internal class ConflictItemDividerItemDecoration(
    private val marginBottomInPx: Int,
    private val dividerHeightInPx: Int,
    @ColorInt dividerColorInPx: Int
) : RecyclerView.ItemDecoration() {

    /**
     * The paint is built once, so onDraw allocates nothing per frame.
     */
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = dividerColorInPx
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // With 3 items, positions 0 and 1 get marginBottomInPx below them and position 2 gets
        // none. A view that is being removed reports -1 and still gets the gap. If there is no
        // adapter, itemCount is 0 and no view gets the gap.
        if (childAdapterPosition < itemCount - 1) {
            outRect.set(0, 0, 0, marginBottomInPx)
        }
    }

    // Draws a bar of dividerHeightInPx width along the left edge of each child.
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val left = child.left + params.leftMargin

            // The bar reaches from above the child's top margin to below its bottom margin.
            // ItemDecoration.onDraw runs before the children draw, so each child paints over the
            // part of the bar it overlaps.
            canvas.drawRect(
                left.toFloat(),
                (child.top - params.topMargin).toFloat(),
                (left + dividerHeightInPx).toFloat(),
                (child.bottom + params.bottomMargin).toFloat(),
                dividerPaint
            )
        }
    }
}
