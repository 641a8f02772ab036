/*
 * Turns the paged list's items into rows of two view types: each Program gets a ProgramViewHolder
 * wired to the callbacks, and every other item shares one header layout whose headerText view
 * shows a title or the loading text. getItemViewType, onCreateViewHolder and onBindViewHolder must
 * agree on this split, because binding casts the holder of a Program row to ProgramViewHolder.
 */
package com.dravono.apps.feature.sessions.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.extensions.getProductColoring
import com.valsafen.android.internal.program.ui.LoadingItem
import com.valsafen.android.internal.program.ui.Program
import com.valsafen.android.internal.program.ui.ProgramHeaderItem
import com.valsafen.android.internal.program.ui.ProgramListItem
import com.valsafen.android.internal.program.ui.ProgramSection
import com.valsafen.android.internal.program.ui.ProgramViewHolder

/**
 * The rows of the program list: group headers, loading rows, and sessions drawn by
 * [ProgramViewHolder] (title, time, place, tags, bookmark), which reports to [callbacks].
 */
class ProgramListAdapter(private val callbacks: Callbacks) : PagingAdapter<ProgramListItem, RecyclerView.ViewHolder>() {

    interface Callbacks : ProgramViewHolder.Callbacks

    /**
     * Only Program items get TYPE_PROGRAM; headers, sections and the loading item all fall to
     * TYPE_HEADER.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Program -> TYPE_PROGRAM
        else -> TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_PROGRAM) {
            ProgramViewHolder.create(parent, callbacks)
        } else {
            // A plain holder over the header layout, inflated without attaching, since
            // RecyclerView adds the row to its parent itself.
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.program_list_header, parent, false)) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // A program row uses the adapter's coloring, or the context's product coloring when that
        // is null; the three header kinds all write into the same headerText view.
        when (val item = items[position]) {
            is Program -> (holder as ProgramViewHolder).bind(item, coloring ?: view.context.getProductColoring())
            is ProgramHeaderItem -> view.requireViewById<TextView>(R.id.headerText).text = item.title
            is ProgramSection -> view.requireViewById<TextView>(R.id.headerText).text = item.title
            LoadingItem -> view.requireViewById<TextView>(R.id.headerText).text = view.context.getString(R.string.sessions_loading)
        }
        // Non-program rows have any click listener cleared, so a header row does not respond to
        // taps.
        if (items[position] !is Program) view.setOnClickListener(null)
        // Every bound row is made visible, whatever visibility its view had before.
        view.visibility = View.VISIBLE
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PROGRAM = 1
    }
}
