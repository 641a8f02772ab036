/*
 * Keeps the colouring and the items separately and redraws all rows whenever either one is set,
 * even to the same value.
 */
package com.valsafen.android.internal.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring

/** Adapter of a paged list: holds the items submitted by the list screen. */
abstract class PagingAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * Starts null, so rows bound before it is set have no colouring.
     */
    var coloring: ProductColoring? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var items: List<T> = emptyList()
        private set

    @SuppressLint("NotifyDataSetChanged")
    open fun submitItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
