/*
 * Turns the notification feed's items into rows. getItemViewType picks a view type from the item's
 * class, and for an ActivityItem from the class of its current activity. onCreateViewHolder builds
 * the matching holder, and onBindViewHolder binds it with the adapter's coloring. The activity
 * holders all get the same callbacks and the same shouldDisplaySeparator predicate.
 */
package com.valsafen.android.internal.notificationactivity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.model.ExhibitorActivity
import com.valsafen.android.internal.model.MeetingActivity2
import com.valsafen.android.internal.model.SessionActivity
import com.valsafen.android.internal.model.SessionRateActivity
import com.valsafen.android.internal.notification.ActivityItem
import com.valsafen.android.internal.notification.Header
import com.valsafen.android.internal.notification.HorizontalRequestGroup
import com.valsafen.android.internal.notification.NotificationItem
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.request.MeetingRequest

/** The activity feed: section headers, the pending-request group, and one row per activity. */
class ActivityAdapter(private val callbacks: Callbacks) : PagingAdapter<NotificationItem, RecyclerView.ViewHolder>() {

    /**
     * Everything a row can report: the session-rate and meeting holders' own callbacks plus the
     * request group's two links. The same object is handed to each holder that takes callbacks.
     */
    interface Callbacks :
        SessionRateActivityViewHolder.SessionRateActivityCallbacks,
        MeetingActivityViewHolder.MeetingActivityCallbacks {
        /** The pending connection requests ([meetings] false) or meeting requests of the request group. */
        fun onRequestsClicked(meetings: Boolean)
    }

    /** A row is followed by a separator unless it ends its section. */
    private fun shouldDisplaySeparator(position: Int): Boolean = items.getOrNull(position + 1) is ActivityItem

    /**
     * Each item kind maps to one companion constant. An ActivityItem whose activity is none of the
     * four handled classes, and any other item kind, falls to PLACEHOLDER.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is Header -> HEADER
        is HorizontalRequestGroup -> REQUEST_GROUP
        is ActivityItem -> when (item.currentActivity) {
            is SessionActivity -> SESSION
            is SessionRateActivity -> SESSION_RATE
            is ExhibitorActivity -> EXHIBITOR
            is MeetingActivity2 -> MEETING
            else -> PLACEHOLDER
        }
        else -> PLACEHOLDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_header, parent, false))
        REQUEST_GROUP -> RequestGroupViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.notification_request_group, parent, false), callbacks,
        )
        // The predicate is passed as a reference, so it reads items as they are when the row
        // binds. With items [Header, A, B, Header], A at position 1 shows a separator because B
        // follows, and B at position 2 does not. The last item never shows one, because getOrNull
        // gives null.
        SESSION -> SessionActivityViewHolder.create(parent, callbacks, ::shouldDisplaySeparator)
        SESSION_RATE -> SessionRateActivityViewHolder.create(parent, callbacks, ::shouldDisplaySeparator)
        EXHIBITOR -> ExhibitorActivityViewHolder.create(parent, callbacks, ::shouldDisplaySeparator)
        MEETING -> MeetingActivityViewHolder.create(parent, callbacks, ::shouldDisplaySeparator)
        else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
    }

    /**
     * The activity holder is cast to the erased ItemViewHolder<Any>. The types match because
     * getItemViewType chose the holder from the same activity class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Without a coloring the row is left as created and nothing is bound.
        val coloring = coloring ?: return
        // The placeholder holder is a plain RecyclerView.ViewHolder, so the safe cast gives null
        // for an unhandled activity and nothing is bound.
        when (val item = items[position]) {
            is Header -> (holder as HeaderViewHolder).bind(item, coloring)
            is HorizontalRequestGroup -> (holder as RequestGroupViewHolder).bind(item, coloring)
            is ActivityItem -> (holder as? ItemViewHolder<Any>)?.bind(item.currentActivity, coloring)
            else -> {}
        }
    }

    private class HeaderViewHolder(view: View) : ItemViewHolder<Header>(view) {
        /**
         * The root of notification_header is cast to TextView, so that layout's root must be one.
         */
        override fun bind(item: Header, coloring: com.valsafen.android.internal.coloring.ProductColoring) {
            (itemView as TextView).apply {
                text = item.title
                setTextColor(coloring.textColor)
            }
        }
    }

    private class RequestGroupViewHolder(view: View, callbacks: Callbacks) : ItemViewHolder<HorizontalRequestGroup>(view) {
        private val title = view.findViewById<TextView>(R.id.requestGroupTitle)!!
        private val count = view.findViewById<TextView>(R.id.requestGroupCount)!!
        private val connections = view.findViewById<TextView>(R.id.requestGroupConnections)!!
        private val meetings = view.findViewById<TextView>(R.id.requestGroupMeetings)!!

        /**
         * Listeners are set once per holder, not on each bind. They report only which link was
         * tapped, not the item.
         */
        init {
            connections.setOnClickListener { callbacks.onRequestsClicked(meetings = false) }
            meetings.setOnClickListener { callbacks.onRequestsClicked(meetings = true) }
        }

        override fun bind(item: HorizontalRequestGroup, coloring: com.valsafen.android.internal.coloring.ProductColoring) {
            title.text = item.title
            title.setTextColor(coloring.textColor)
            // totalCount picks the plural form and is the first format argument; unreadCount is
            // the second.
            count.text = itemView.resources.getQuantityString(
                R.plurals.notifications_requests_count, item.totalCount, item.totalCount, item.unreadCount,
            )
            // Requests that are not MeetingRequest count as connections. For example, 5 requests
            // with 2 meeting requests give 3 connections and 2 meetings.
            val meetingCount = item.requestList.count { it is MeetingRequest }
            bindLink(connections, R.string.connection_requests_title, item.requestList.size - meetingCount, coloring)
            bindLink(meetings, R.string.meeting_requests_title, meetingCount, coloring)
        }

        private fun bindLink(link: TextView, title: Int, count: Int, coloring: com.valsafen.android.internal.coloring.ProductColoring) {
            // A link with no requests is hidden, though its text is still set.
            link.isVisible = count > 0
            link.text = itemView.resources.getString(R.string.notifications_requests_link, itemView.resources.getString(title), count)
            link.setTextColor(coloring.accentColor)
        }
    }

    private companion object {
        const val HEADER = 0
        const val REQUEST_GROUP = 1
        const val SESSION = 2
        const val SESSION_RATE = 3
        const val EXHIBITOR = 4
        const val MEETING = 5
        const val PLACEHOLDER = 6
    }
}
