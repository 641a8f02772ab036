package com.valsafen.android.internal.treefilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.TreeFilterViewHolderBinding
import com.valsafen.android.internal.filtermodel.TreeFilter

/** Lists tree filters; [onFiltersChanged] gets a filter each time its choice changes. */
class TreeFilterAdapter(
    private val coloring: ProductColoring,
    private val onFiltersChanged: (TreeFilter) -> Unit,
) : RecyclerView.Adapter<TreeFilterViewHolder>() {

    private val filters = mutableListOf<TreeFilter>()

    fun submit(newFilters: List<TreeFilter>) {
        filters.clear()
        filters += newFilters
        notifyDataSetChanged()
    }

    /** Keeps the changed [filter] (without rebinding its row) and reports it. */
    fun onFilterChanged(filter: TreeFilter) {
        val index = filters.indexOfFirst { it.id == filter.id }
        if (index >= 0) filters[index] = filter
        onFiltersChanged(filter)
    }

    override fun getItemCount(): Int = filters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreeFilterViewHolder =
        TreeFilterViewHolder(TreeFilterViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)

    override fun onBindViewHolder(holder: TreeFilterViewHolder, position: Int) = holder.bind(filters[position], coloring)
}
