/*
 * Lists an exhibitor's sessions as text rows, each with a title and a time span, and hands the
 * whole list with the tapped position to the navigator. The exhibitor id comes from the arguments
 * under ARG_EXHIBITOR_ID and goes to the view model in createViewModel; requireNotNull throws when
 * it is missing.
 */
package com.dravono.apps.feature.exhibitors.program

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.program.Program
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter

/** The sessions of an exhibitor, opened from its screen; a session opens the session screens. */
@AndroidEntryPoint
class ExhibitorProgramFragment :
    Hilt_ExhibitorProgramFragment<Program, ExhibitorProgramState, ExhibitorProgramViewModel>() {

    /**
     * Short day name and 24-hour time in the default locale; for example, in English a session
     * from 9:30 to 11:00 on a Tuesday reads "Tue 09:30 – Tue 11:00".
     */
    private val time = DateTimeFormatter.ofPattern("EEE HH:mm")

    override val adapter = object : PagingAdapter<Program, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val session = items[position]
            (holder.itemView as TextView).apply {
                // Each instant is placed in the session's zone, which the view model set from the
                // event's time-zone setting, before it is formatted.
                text = session.title + "\n" + time.format(session.startTime.atZone(session.zone)) + " – " + time.format(session.endTime.atZone(session.zone))
                setOnClickListener { startActivity(coreUINavigator.c(context, items, position)) }
            }
        }
    }

    override fun createViewModel(): ExhibitorProgramViewModel =
        ViewModelProvider(this)[ExhibitorProgramViewModel::class.java].also {
            it.exhibitorId = requireNotNull(requireArguments().getString(ARG_EXHIBITOR_ID))
        }

    companion object {
        const val ARG_EXHIBITOR_ID = "exhibitorId"
    }
}
