/*
 * Binds one BookedMeeting into a row of the meetings list and reports taps through the b
 * callbacks. a inflates the row layout and builds Views, which looks up every child once. x0 then
 * fills those views each time the row is bound, and p0 hands them to callers.
 */
package com.valsafen.android.internal.x40

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.bookedmeeting.BookedMeeting
import com.valsafen.android.internal.bookedmeeting.StatusSection
import com.valsafen.android.internal.bookedmeeting.showsActionButton
import java.time.format.DateTimeFormatter

/**
 * A booked meeting of the meetings list: its title, time and other participants, the viewer's
 * answer, accept and decline while it is unanswered, and a warning when it overlaps another one.
 */
class h0 private constructor(private val views: Views, private val callbacks: b) : RecyclerView.ViewHolder(views.root) {

    /** What a booked meeting row reports. */
    interface b {
        fun onMeetingClicked(meetingId: String)
        fun onAcceptClicked(meetingId: String)
        fun onDeclineClicked(meetingId: String)
        fun onConflictClicked(meetingId: String)
    }

    /** The views of the row; [l] is the line above it. */
    class Views(val root: View) {
        /**
         * Each lookup uses !!, so a layout missing any of these ids fails when Views is built, not
         * later while binding.
         */
        val title: TextView = root.findViewById<TextView>(R.id.meetingTitle)!!
        val time: TextView = root.findViewById<TextView>(R.id.meetingTime)!!
        val participants: TextView = root.findViewById<TextView>(R.id.meetingParticipants)!!
        val status: TextView = root.findViewById<TextView>(R.id.meetingStatus)!!
        val conflict: TextView = root.findViewById<TextView>(R.id.meetingConflict)!!
        val accept: Button = root.findViewById<Button>(R.id.acceptButton)!!
        val decline: Button = root.findViewById<Button>(R.id.declineButton)!!
        val l = Separator(root.findViewById<View>(R.id.meetingSeparator)!!)
    }

    class Separator(val b: View)

    fun p0(): Views = views

    /**
     * The id is captured once, so every listener set below reports the meeting of this bind.
     * Rebinding a recycled row replaces all four listeners.
     */
    fun x0(meeting: BookedMeeting, coloring: a) {
        val details = meeting.details
        val id = details.meetingId
        views.title.text = details.title
        // Both ends use TIME, so a 09:00 start and 10:30 end read 09:00 - 10:30.
        views.time.text = "${TIME.format(details.startsAt)} - ${TIME.format(details.endsAt)}"
        // joinToString separates with a comma and space, so [A, B] reads "A, B"; an empty list
        // leaves the text empty.
        views.participants.text = details.participants.joinToString()
        // The when has no else, so if StatusSection gains a value this stops compiling until that
        // value gets a string.
        views.status.setText(
            when (meeting.status) {
                StatusSection.ACTION_REQUIRED -> R.string.my_meetings_status_pending
                StatusSection.ACCEPTED -> R.string.my_meetings_status_accepted
                StatusSection.DECLINED -> R.string.my_meetings_status_declined
            }
        )
        // The colour does not depend on the status; every status gets the same one.
        views.status.setTextColor(coloring.h())
        // The conflict label is hidden when hasConflicts is false, but its listener is set either
        // way.
        views.conflict.isVisible = meeting.hasConflicts
        views.conflict.setOnClickListener { callbacks.onConflictClicked(id) }
        // Accept and decline always share one visibility, decided by showsActionButton for the
        // status.
        views.accept.isVisible = meeting.status.showsActionButton()
        views.decline.isVisible = meeting.status.showsActionButton()
        views.accept.setOnClickListener { callbacks.onAcceptClicked(id) }
        views.decline.setOnClickListener { callbacks.onDeclineClicked(id) }
        itemView.setOnClickListener { callbacks.onMeetingClicked(id) }
    }

    companion object {
        /**
         * One formatter serves every row; DateTimeFormatter is immutable and thread-safe.
         */
        private val TIME = DateTimeFormatter.ofPattern("HH:mm")

        /**
         * attachToRoot is false so the RecyclerView can attach the row itself when it lays it out.
         */
        fun a(parent: ViewGroup, callbacks: b): h0 =
            h0(Views(LayoutInflater.from(parent.context).inflate(R.layout.item_my_meeting, parent, false)), callbacks)
    }
}
