/*
 * Keeps one whole list and its colours for subclasses to draw; each submit replaces both together
 * and redraws every row, since no diff is worked out.
 */
package com.valsafen.android.internal.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring

/** A list adapter over [items], drawn in the screen's [colors]. */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var items: List<T> = emptyList()
        private set

    /**
     * Set only by submit or directly; while items is empty before the first submit no row is
     * bound, so reading colors cannot fail before then.
     */
    lateinit var colors: ProductColoring

    @SuppressLint("NotifyDataSetChanged")
    fun submit(items: List<T>, colors: ProductColoring) {
        this.items = items
        this.colors = colors
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
