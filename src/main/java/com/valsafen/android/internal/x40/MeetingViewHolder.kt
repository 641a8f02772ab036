/*
 * Fills one row of the time conflict list from a ScheduleBookedMeeting and routes its taps to
 * Callbacks. create inflates the row and bind fills it for each item. Start and end are shown as
 * HH:mm after placing them in the meeting's time zone. Accept and decline stay visible only while
 * the invitation is pending.
 */
package com.valsafen.android.internal.x40

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.apps.android.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.schedule.ScheduleBookedMeeting
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * A meeting row of the time conflict sheet: its title, its times in the event's time zone (marked
 * when declined), and accept and decline while its invitation is open. A tap on the row opens it.
 */
class MeetingViewHolder(view: View, private val delegate: Callbacks) : ItemViewHolder<ScheduleBookedMeeting>(view) {

    interface Callbacks {
        fun onJoinClicked(meetingId: String)

        fun onDetailsClicked(meetingId: String)

        fun onRemoveClicked(meetingId: String)

        fun onAddToAgendaClicked(meetingId: String)
    }

    /**
     * The lookups use !!, so a layout missing any of these ids fails when the holder is built, not
     * during binding.
     */
    private val title: TextView = view.findViewById(R.id.time_conflict_item_title)!!
    private val time: TextView = view.findViewById(R.id.time_conflict_item_time)!!
    private val accept: View = view.findViewById(R.id.time_conflict_item_accept)!!
    private val decline: View = view.findViewById(R.id.time_conflict_item_decline)!!

    override fun bind(item: ScheduleBookedMeeting, coloring: ProductColoring) {
        super.bind(item, coloring)
        title.text = item.title
        title.setTextColor(coloring.textColor)
        // ZoneId.of throws on a timeZone it cannot resolve, so one bad item fails the bind.
        val zone = ZoneId.of(item.timeZone)
        val range = itemView.context.getString(
            R.string.time_conflict_time_range,
            TIME.format(item.startTime.atZone(zone)),
            TIME.format(item.endTime.atZone(zone)),
        )
        // For a declined meeting the declined label is appended to the range after a middle dot;
        // otherwise the range stands alone.
        time.text = if (item.declined) "$range · ${itemView.context.getString(R.string.time_conflict_declined)}" else range
        val open = if (item.invitationPending) View.VISIBLE else View.GONE
        // Both buttons share one visibility: GONE also frees their space in the row.
        accept.visibility = open
        decline.visibility = open
        // All three listeners are set again on every bind. A recycled row then reports the id of
        // the item it now shows, not the one it showed before.
        itemView.setOnClickListener { delegate.onDetailsClicked(item.id) }
        accept.setOnClickListener { delegate.onAddToAgendaClicked(item.id) }
        decline.setOnClickListener { delegate.onRemoveClicked(item.id) }
    }

    companion object {
        /**
         * A 24-hour pattern, so a quarter past two in the afternoon reads 14:15.
         */
        private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        fun create(parent: ViewGroup, delegate: Callbacks) =
            MeetingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.time_conflict_item, parent, false), delegate)
    }
}
