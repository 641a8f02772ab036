package com.valsafen.android.internal.treefilter

import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.TreeFilterViewHolderBinding

/** A filter row of a [TreeFilterAdapter] that lists its values in [recyclerView]. */
abstract class BaseTreeFilterViewHolder<T>(
    binding: TreeFilterViewHolderBinding,
    @Suppress("UNUSED_PARAMETER") parentAdapter: TreeFilterAdapter,
) : RecyclerView.ViewHolder(binding.root) {

    protected val recyclerView: RecyclerView = binding.recyclerView

    open fun bind(item: T, coloring: ProductColoring) {}
}
