package com.valsafen.android.internal.viewholder

import android.view.View
import com.valsafen.android.internal.coloring.ProductColoring

/** A list row that shows one item in the current coloring; [x] is its position. */
abstract class ItemViewHolder<T>(view: View) : com.valsafen.android.internal.k50.b<T>(view) {
    open fun bind(item: T, coloring: ProductColoring) {}

    override fun d0(item: T, coloring: ProductColoring) = bind(item, coloring)

    fun x(): Int = bindingAdapterPosition
}
