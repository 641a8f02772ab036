/*
 * Shows each exhibitor's name in a TextView row. Both setters replace their state and redraw every
 * row, and binding applies the coloring's text colour once it is set.
 */
package com.valsafen.android.internal.exhibitor

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.ui.R

/** The exhibitors of a program row, by name. */
class ExhibitorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Exhibitor> = emptyList()
    /**
     * Stays null until setColoring runs, so rows keep the layout's text colour until then.
     */
    private var coloring: ProductColoring? = null

    /**
     * The list is swapped without diffing, so every row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Exhibitor>) {
        this.items = items
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setColoring(coloring: ProductColoring) {
        this.coloring = coloring
        notifyDataSetChanged()
    }

    /**
     * The layout's root must be a TextView, or the cast in onBindViewHolder fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.program_info_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).apply {
            text = items[position].name
            coloring?.let { setTextColor(it.textColor) }
        }
    }

    override fun getItemCount(): Int = items.size
}
