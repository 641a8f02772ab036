package com.valsafen.android.internal.cc0

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/** Draws [divider] above each row whose view type [drawAbove] accepts, except the first row. */
class b(private val divider: c, private val drawAbove: (Int) -> Boolean) : RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position > 0 && drawAbove(adapter.getItemViewType(position))) divider.draw(canvas, child)
        }
    }
}
