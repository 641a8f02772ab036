package com.valsafen.android.internal.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring

/** A row of an [ItemAdapter]; [bind] shows one item in the current coloring. */
abstract class ItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    private var boundItem: Any? = null

    /** The item bound last. */
    @Suppress("UNCHECKED_CAST")
    val item: T get() = boundItem as T

    open fun bind(item: T, coloring: ProductColoring) {
        boundItem = item
    }

    /** The row's view. */
    val rootView: View get() = itemView

    /** The row's position in its adapter, or NO_POSITION. */
    fun adapterPosition(): Int = bindingAdapterPosition
}
