/*
 * Adapter for the plain text lines of a program row. setItems and setColoring each store their
 * value and redraw the whole list. onBindViewHolder applies the text, the single-line setting and
 * any colouring to each row.
 */
package com.valsafen.android.internal.info

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.ui.R

/** The information lines of a program row (its place), each on one line when [singleLine]. */
class ProgramAdapter(private val singleLine: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<String> = emptyList()
    private var coloring: ProductColoring? = null

    /**
     * notifyDataSetChanged rebinds every row, so no diffing of old and new lines is done.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setColoring(coloring: ProductColoring) {
        this.coloring = coloring
        notifyDataSetChanged()
    }

    /**
     * The holder keeps no fields; the row view itself is the TextView bound below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.program_info_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).apply {
            text = items[position]
            isSingleLine = singleLine
            ellipsize = if (singleLine) TextUtils.TruncateAt.END else null
            coloring?.let { setTextColor(it.textColor) }
        }
    }

    override fun getItemCount(): Int = items.size
}
