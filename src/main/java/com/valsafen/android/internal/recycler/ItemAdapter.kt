package com.valsafen.android.internal.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring

/**
 * A list adapter: [submit] replaces the items and tells the list only what changed, by
 * [areItemsTheSame] and [areContentsTheSame] (equality unless overridden).
 */
abstract class ItemAdapter<T, VH : ItemViewHolder<T>> : RecyclerView.Adapter<VH>() {

    var items: List<T> = emptyList()
        private set

    val currentItems: List<T> get() = items

    /** The coloring rows are bound in; set it before the first items are submitted. */
    lateinit var coloring: ProductColoring

    open fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<T>) = submit(newItems)

    fun submit(newItems: List<T>) {
        val old = items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = areItemsTheSame(old[oldPosition], newItems[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = areContentsTheSame(old[oldPosition], newItems[newPosition])
        })
        items = newItems.toList()
        diff.dispatchUpdatesTo(this)
    }
}
