package com.valsafen.android.internal.p60

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.schedule.ScheduleItem
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The rows of the time conflict sheet: meetings (with accept and decline while their invitation is
 * open) and sessions (with the agenda button). Every row action goes to [listener].
 */
internal class f(private val listener: p) : ListAdapter<ScheduleItem, f.Row>(ConflictDiffCallback()) {

    /** Shows [items]. */
    fun p(items: List<ScheduleItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.time_conflict_item, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        when (val item = getItem(position)) {
            is ScheduleItem.Meeting -> holder.bindMeeting(item)
            is ScheduleItem.Program -> holder.bindSession(item)
        }
    }

    inner class Row(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById<TextView>(R.id.time_conflict_item_title)!!
        private val time: TextView = view.findViewById<TextView>(R.id.time_conflict_item_time)!!
        private val accept: Button = view.findViewById<Button>(R.id.time_conflict_item_accept)!!
        private val decline: Button = view.findViewById<Button>(R.id.time_conflict_item_decline)!!
        private val bookmark: Button = view.findViewById<Button>(R.id.time_conflict_item_bookmark)!!

        fun bindMeeting(item: ScheduleItem.Meeting) {
            val meeting = item.meeting
            title.text = meeting.title
            time.text = range(meeting.startTime, meeting.endTime, ZoneId.of(meeting.timeZone), meeting.declined)
            val open = if (meeting.invitationPending) View.VISIBLE else View.GONE
            accept.visibility = open
            decline.visibility = open
            bookmark.visibility = View.GONE
            itemView.setOnClickListener { listener.e(meeting.id) }
            accept.setOnClickListener { listener.f(meeting.id) }
            decline.setOnClickListener { listener.i(meeting.id) }
        }

        fun bindSession(item: ScheduleItem.Program) {
            val program = item.program
            title.text = program.title
            time.text = range(program.startTime, program.endTime, ZoneId.systemDefault(), false)
            accept.visibility = View.GONE
            decline.visibility = View.GONE
            bookmark.visibility = View.VISIBLE
            bookmark.setText(
                if (program.isBookmarked) R.string.time_conflict_remove_from_agenda else R.string.time_conflict_add_to_agenda,
            )
            itemView.setOnClickListener { listener.a(program) }
            bookmark.setOnClickListener { listener.s(program) }
        }

        private fun range(start: Instant, end: Instant, zone: ZoneId, declined: Boolean): String {
            val text = itemView.context.getString(
                R.string.time_conflict_time_range,
                TIME.format(start.atZone(zone)),
                TIME.format(end.atZone(zone)),
            )
            return if (declined) "$text · ${itemView.context.getString(R.string.time_conflict_declined)}" else text
        }
    }

    private companion object {
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
