/*
 * Flattens the filter groups into one list of rows, each group's title followed by its values, and
 * redraws the whole list on each submit or colouring change. A value row is a check box whose
 * checked state comes from the group's isSelected at bind time. A tap passes the group returned by
 * toggle to the click listener, so the boxes only follow the new selection once the screen submits
 * the groups again.
 */
package com.valsafen.android.internal.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.filtermodel.FilterGroup
import com.valsafen.android.internal.filtermodel.FilterOption
import com.valsafen.android.internal.filtermodel.FilterTree

/**
 * The filters of the filter screen: a title row per filter, then a check row per value (tree
 * values indented by depth). Tapping a value reports the filter with that value toggled.
 */
class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each row keeps its group so a tap can report the group with the option toggled.
     */
    private sealed class Row {
        data class Title(val group: FilterGroup) : Row()
        data class Option(val group: FilterGroup, val option: FilterOption, val depth: Int) : Row()
    }

    private var rows: List<Row> = emptyList()
    /**
     * Null until set; taps before then report nothing.
     */
    private var onFilterClick: ((FilterGroup) -> Unit)? = null
    private var coloring: ProductColoring? = null

    fun setOnFilterClickListener(listener: (FilterGroup) -> Unit) {
        onFilterClick = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applyColoring(coloring: ProductColoring) {
        this.coloring = coloring
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submit(groups: List<FilterGroup>) {
        rows = groups.flatMap { group ->
            listOf(Row.Title(group)) + group.values.map { Row.Option(group, it, depth(it)) }
        }
        notifyDataSetChanged()
    }

    /**
     * Counts the ancestors up the parent chain, leaving out any whose value is empty; a value
     * under two ancestors with values gets depth 2, indented 64 px.
     */
    private fun depth(option: FilterOption): Int = generateSequence(option.parent) { it.parent }.count { it.value != "" }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position] is Row.Title) TYPE_TITLE else TYPE_OPTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_TITLE) {
            // Title rows are a bare TextView made in code, made bold from the view's own typeface.
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }) {}
        } else {
            // The layout's root must be a CheckBox, since onBindViewHolder casts itemView to one.
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_filter_option, parent, false),
            ) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is Row.Title -> (holder.itemView as TextView).text = row.group.title ?: row.group.name
            is Row.Option -> (holder.itemView as CheckBox).apply {
                // The listener is cleared before isChecked is set, so a recycled box reports no
                // change for another row's state.
                setOnCheckedChangeListener(null)
                text = row.option.label
                isChecked = row.group.isSelected(row.option)
                // Only the start padding depends on depth, at 32 px per level; the other sides
                // keep the layout's padding.
                setPaddingRelative(row.depth * INDENT_PX, paddingTop, paddingEnd, paddingBottom)
                // Without a colouring the box keeps the tint it already has.
                coloring?.let { buttonTintList = ColorStateList.valueOf(it.accentColor) }
                setOnClickListener { onFilterClick?.invoke(row.group.toggle(row.option)) }
            }
        }
    }

    /** Test and accessibility hook: taps the value [code] of filter [filterId]. */
    fun clickOption(filterId: String, code: String) {
        // first throws NoSuchElementException when no shown value matches both the filter id and
        // the code.
        val row = rows.filterIsInstance<Row.Option>().first { it.group.id == filterId && it.option.value == code }
        onFilterClick?.invoke(row.group.toggle(row.option))
    }

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_OPTION = 1
        /**
         * Raw pixels, not dp, so the indent's size on screen varies with density.
         */
        const val INDENT_PX = 32
    }
}
