/*
 * Holds the options as a read-only list that is replaced on every change. Taps toggle the row at
 * the holder's current binding position. The selected views are derived from the list on each
 * read. setItems and updateItems redraw every row, while a toggle redraws only its own row.
 */
package com.valsafen.android.internal.selection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.coreui.R
import java.io.Serializable

/**
 * A list of options that a tap chooses or lets go; once [setLimit]'s number (when above zero) is
 * chosen, no other option may be chosen until one is let go.
 */
class SelectableAdapter<T : Serializable> : RecyclerView.Adapter<SelectableAdapter.Holder>() {

    private var items: List<SelectableOption<T>> = emptyList()
    /**
     * Zero or less means there is no cap on chosen options.
     */
    private var limit = 0
    private var coloring: ProductColoring? = null

    /**
     * Recomputed by filtering the whole list on each read.
     */
    val selectedItems: List<SelectableOption<T>> get() = items.filter { it.selected }

    val selectedPositions: Set<Int> get() = items.indices.filterTo(mutableSetOf()) { items[it].selected }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<SelectableOption<T>>) {
        this.items = items
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(update: (SelectableOption<T>) -> SelectableOption<T>) {
        items = items.map(update)
        notifyDataSetChanged()
    }

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    /**
     * Only onBindViewHolder reads this, so rows already on screen keep their old tint until they
     * are bound again.
     */
    fun applyColoring(coloring: ProductColoring) {
        this.coloring = coloring
    }

    private fun toggle(position: Int) {
        // bindingAdapterPosition is NO_POSITION (-1) while a row is being removed or laid out
        // again; getOrNull turns that into a no-op.
        val option = items.getOrNull(position) ?: return
        // Only choosing is capped, and letting go always succeeds. For example, with limit 2 and
        // two options chosen, a tap on a third option returns here, while a tap on a chosen option
        // clears it.
        if (!option.selected && limit > 0 && selectedItems.size >= limit) return
        // A copy is swapped in rather than the list being mutated, because a list given to
        // setItems may be shared by the caller.
        items = items.toMutableList().also { it[position] = option.copy(selected = !option.selected) }
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_selectable_option, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = items[position]
        holder.view.text = option.value.toString()
        holder.view.isChecked = option.selected
        coloring?.let { holder.view.checkMarkTintList = android.content.res.ColorStateList.valueOf(it.accentColor) }
        holder.view.setOnClickListener { toggle(holder.bindingAdapterPosition) }
    }

    class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)
}
