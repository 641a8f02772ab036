/*
 * Binds the schedule rows in items to three layouts: a day header, the past-rows switch, and one
 * entry layout that both sessions and meetings share. Entries show their times in their own zone,
 * a conflict icon when they overlap, and click targets that report to the Listener. Removing a
 * session is reported as a SessionEvent, and only when the listener also implements
 * ScheduleEventListener. The title takes its colour from coloring whenever coloring is set.
 */
package com.dravono.apps.feature.myvisits.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.myvisits.R
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.events.ScheduleEventListener
import com.valsafen.android.internal.events.SessionEvent
import com.valsafen.android.internal.program.Session
import com.valsafen.android.internal.program.SessionWithConflictStatus
import com.valsafen.android.internal.schedule.ScheduleListItem
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Rows of the viewer's schedule: days, sessions and meetings with their conflicts, and the past-rows switch. */
class MyScheduleAdapter(private val listener: Listener) : PagingAdapter<ScheduleListItem, RecyclerView.ViewHolder>() {

    interface Listener {
        fun onSessionConflictClick(sessionWithConflictStatus: SessionWithConflictStatus)
        fun onProgramClick(program: Session)
        fun onSessionClick(session: Session)

        /** The details of a session are the session itself. */
        fun onSessionDetailsClick(session: Session) = onSessionClick(session)
        fun onMeetingClick(meetingId: String)
        fun onMeetingInfoClick(meetingId: String)
        fun onMeetingConflictClick(meetingId: String, showConflictWithActionButtons: Boolean)
        fun onMeetingDeleteClick(meetingId: String)
        fun onMeetingActionClick(meetingId: String)
        fun onShowPastItemsChanged(enablePastItems: Boolean)
    }

    /**
     * Every item that is neither a Day nor PastItems, which includes session and meeting rows,
     * uses the entry layout.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ScheduleListItem.Day -> DAY
        is ScheduleListItem.PastItems -> PAST
        else -> ENTRY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            DAY -> R.layout.item_schedule_day
            PAST -> R.layout.item_schedule_past
            else -> R.layout.item_schedule_entry
        }
        // The holder keeps no view references, so each bind looks up its views with findViewById.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is ScheduleListItem.Day -> (view as TextView).text = item.text
            is ScheduleListItem.PastItems -> (view as CompoundButton).apply {
                // Clearing the listener first means that setting isChecked on a recycled switch
                // does not fire the previous row's listener and report a change nobody made.
                setOnCheckedChangeListener(null)
                isChecked = item.shown
                setOnCheckedChangeListener { _, checked -> listener.onShowPastItemsChanged(checked) }
            }
            is ScheduleListItem.SessionRow -> {
                val session = item.session.session
                // hasConflict decides whether bindEntry shows the conflict icon.
                bindEntry(view, session.title, session.startTime, session.endTime, session.zone, item.session.hasConflict)
                view.setOnClickListener { listener.onSessionClick(session) }
                // The conflict tap passes the whole SessionWithConflictStatus, not only the
                // session.
                view.findViewById<View>(R.id.scheduleConflict)!!.setOnClickListener { listener.onSessionConflictClick(item.session) }
                // A session leaves the schedule through the screen's schedule events, when it takes them.
                view.findViewById<View>(R.id.scheduleRemove)!!.setOnClickListener { (listener as? ScheduleEventListener)?.onScheduleEvent(SessionEvent(session)) }
            }
            is ScheduleListItem.MeetingRow -> {
                val meeting = item.meeting
                // The meeting carries its zone as an id string, which ZoneId.of turns back into a
                // zone; an unknown id throws here.
                bindEntry(view, meeting.title, meeting.startTime, meeting.endTime, ZoneId.of(meeting.timeZone), item.hasConflict)
                view.setOnClickListener { listener.onMeetingClick(meeting.id) }
                // invitationPending tells the sheet whether to show its action buttons, so only
                // meetings still waiting for an answer get them.
                view.findViewById<View>(R.id.scheduleConflict)!!.setOnClickListener { listener.onMeetingConflictClick(meeting.id, meeting.invitationPending) }
                // On a meeting row the remove button reports onMeetingActionClick, not
                // onMeetingDeleteClick.
                view.findViewById<View>(R.id.scheduleRemove)!!.setOnClickListener { listener.onMeetingActionClick(meeting.id) }
            }
        }
    }

    private fun bindEntry(view: View, title: String, start: Instant, end: Instant, zone: ZoneId, conflict: Boolean) {
        // Both ends are shown as HH:mm in the row's zone; for example, 08:00 and 09:30 UTC in a
        // zone two hours ahead read "10:00 - 11:30".
        view.findViewById<TextView>(R.id.scheduleTime)!!.text = "${TIME.format(start.atZone(zone))} - ${TIME.format(end.atZone(zone))}"
        view.findViewById<TextView>(R.id.scheduleTitle)!!.text = title
        view.findViewById<View>(R.id.scheduleConflict)!!.isVisible = conflict
        // The title is recoloured only while coloring is non-null.
        coloring?.let { view.findViewById<TextView>(R.id.scheduleTitle)!!.setTextColor(it.textColor) }
    }

    private companion object {
        /**
         * These view type ids link getItemViewType to onCreateViewHolder.
         */
        const val DAY = 0
        const val ENTRY = 1
        const val PAST = 2
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
