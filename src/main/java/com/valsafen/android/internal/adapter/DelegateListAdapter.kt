/*
 * Hands each position to the first delegate that claims it and uses that delegate's index as the
 * view type, so creating, binding and recycling a row all go back to the same delegate. Items are
 * diffed through ListAdapter with the given callback. When attached to a RecyclerView the adapter
 * passes one callback to the colouring provider, and passes the same one back on detach.
 */
package com.valsafen.android.internal.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.av.d
import com.valsafen.android.internal.coloring.AppColoringProvider
import com.valsafen.android.internal.coloring.ProductColoring

/**
 * A list adapter whose rows are drawn by [delegates]: the first delegate that claims a position
 * draws it. While attached, the rows are bound again whenever the screen's colouring changes.
 */
open class DelegateListAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val appColoringProvider: AppColoringProvider,
    vararg delegates: d<List<T>>,
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Copied once from the vararg; the order sets both which delegate wins and the view-type
     * numbers, so reordering delegates changes how rows are drawn.
     */
    private val delegates: List<d<List<T>>> = delegates.toList()

    /**
     * Held in a field so the identical lambda instance goes to N on attach and to r2 on detach.
     */
    private val onColoringChanged: (ProductColoring) -> Unit = { notifyItemRangeChanged(0, itemCount) }

    override fun getItemViewType(position: Int): Int {
        // With delegates [x, y] where only y claims position 3, the view type there is 1; when
        // none claims it, check throws IllegalStateException naming the item.
        val index = delegates.indexOfFirst { it.isForViewType(currentList, position) }
        check(index >= 0) { "No delegate draws the item at $position: ${currentList[position]}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegates[holder.itemViewType].onBindViewHolder(currentList, position, holder, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegates.getOrNull(holder.itemViewType)?.onViewRecycled(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        appColoringProvider.N(onColoringChanged)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        appColoringProvider.r2(onColoringChanged)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
