package com.dravono.apps.feature.sessions.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.i70.DateFormat
import com.valsafen.android.internal.i70.DateFormatterFactory
import com.valsafen.android.internal.program.ui.LoadingItem
import com.valsafen.android.internal.program.ui.Program
import com.valsafen.android.internal.program.ui.ProgramHeaderItem
import com.valsafen.android.internal.program.ui.ProgramListItem
import com.valsafen.android.internal.program.ui.ProgramSection

/** The rows of the program list: group headers, sessions with their bookmark, loading rows. */
class ProgramListAdapter(private val callbacks: Callbacks) : PagingAdapter<ProgramListItem, RecyclerView.ViewHolder>() {

    interface Callbacks {
        fun onBookmarkToggled(program: Program)

        fun onProgramClick(program: Program)
    }

    private val formatter = DateFormatterFactory().b()

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Program -> TYPE_PROGRAM
        else -> TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_PROGRAM) R.layout.program_list_item else R.layout.program_list_header
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is Program -> {
                view.requireViewById<TextView>(R.id.titleText).text = item.title
                view.requireViewById<TextView>(R.id.timeText).text = listOfNotNull(
                    formatter.d(item.startTime, DateFormat.TIME_ONLY) + " - " + formatter.d(item.endTime, DateFormat.TIME_ONLY),
                    item.place,
                ).joinToString(" · ")
                view.requireViewById<CheckBox>(R.id.bookmarkButton).apply {
                    setOnCheckedChangeListener(null)
                    isChecked = item.bookmarkStatus
                    setOnCheckedChangeListener { _, _ -> callbacks.onBookmarkToggled(item) }
                }
                coloring?.let { view.requireViewById<TextView>(R.id.titleText).setTextColor(it.textColor) }
                view.setOnClickListener { callbacks.onProgramClick(item) }
            }
            is ProgramHeaderItem -> view.requireViewById<TextView>(R.id.headerText).text = item.title
            is ProgramSection -> view.requireViewById<TextView>(R.id.headerText).text = item.title
            LoadingItem -> view.requireViewById<TextView>(R.id.headerText).text = view.context.getString(R.string.sessions_loading)
        }
        if (items[position] !is Program) view.setOnClickListener(null)
        view.visibility = View.VISIBLE
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PROGRAM = 1
    }
}
