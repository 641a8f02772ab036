/*
 * Feeds playlist sessions to program rows through ListAdapter, which diffs each submitted list
 * first by session id and then by full equality. Row taps pass through the private callbacks
 * object to the Listener. setColoring stores a palette that later binds use; until one is set,
 * each bind falls back to the context's product coloring.
 */
package com.valsafen.android.internal.programs

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.extensions.getProductColoring
import com.valsafen.android.internal.format.DateFormat
import com.valsafen.android.internal.program.ui.ProgramViewHolder

/**
 * The sessions of a playlist, each a program row ([ProgramViewHolder]) with its date written in
 * [dateFormat]; a tapped row is reported as the selected one, its attend button as a bookmark
 * toggle.
 */
class ProgramAdapter(private val listener: Listener, private val dateFormat: DateFormat) :
    ListAdapter<Program, ProgramViewHolder>(SAME_ID) {

    /** What the rows of a playlist report. */
    interface Listener {
        fun onProgramClick(program: Program)
        fun onProgramSelected(program: Program, allProgram: List<Program>, index: Int)
        fun onBookmarkToggled(program: Program)
    }

    private var coloring: ProductColoring? = null

    private val callbacks = object : ProgramViewHolder.Callbacks {
        override fun onBookmarkToggled(program: Program) = listener.onBookmarkToggled(program)

        // Passes the whole current list and the tapped session's index. indexOf finds the first
        // equal session, so with duplicate rows the first one's index is reported, and -1 if the
        // session has left the list.
        override fun onProgramClick(program: Program) =
            listener.onProgramSelected(program, currentList, currentList.indexOf(program))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setColoring(coloring: ProductColoring) {
        this.coloring = coloring
        // Every visible row is bound again, because the coloring affects all of them and no single
        // row changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder =
        ProgramViewHolder.create(parent, callbacks, dateFormat)

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) =
        holder.bind(getItem(position), coloring ?: holder.itemView.context.getProductColoring())

    private companion object {
        val SAME_ID = object : DiffUtil.ItemCallback<Program>() {
            override fun areItemsTheSame(oldItem: Program, newItem: Program) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Program, newItem: Program) = oldItem == newItem
        }
    }
}
