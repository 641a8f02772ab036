/*
 * Supplies the rows of a requests list, with two view types chosen by item class. Meeting requests
 * get a MeetingRequestHolder, which also reports time-conflict clicks; every other item gets a
 * ConnectionRequestHolder. The holders call the Callbacks methods directly, through method
 * references. No row is bound until coloring is set, and each row's separator line is hidden on
 * the last row.
 */
package com.dravono.apps.android.ui.notification.request

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.databinding.ConnectionRequestBinding
import com.valsafen.android.internal.databinding.MeetingRequestBinding
import com.valsafen.android.internal.notification.ConnectionRequestItem
import com.valsafen.android.internal.notification.MeetingRequestItem
import com.valsafen.android.internal.notification.NotificationItem
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.request.ConnectionRequestHolder
import com.valsafen.android.internal.request.MeetingRequestHolder

/** The rows of a requests screen: connection requests and meeting requests, with a line between rows. */
class RequestsAdapter(private val callbacks: Callbacks) : PagingAdapter<NotificationItem, ItemViewHolder<*>>() {

    /**
     * Implemented by BaseRequestsFragment, which sends each action either to its listener or to
     * its view model.
     */
    interface Callbacks {
        fun onRequestClicked(item: NotificationItem)
        fun onAcceptClicked(item: NotificationItem)
        fun onDeclineClicked(item: NotificationItem)
        fun onTimeConflictClicked(item: MeetingRequestItem, withActions: Boolean)
    }

    /**
     * Any item that is not a MeetingRequestItem gets the connection type.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is MeetingRequestItem) MEETING else CONNECTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == MEETING) {
            val binding = MeetingRequestBinding.inflate(inflater, parent, false)
            // The callbacks are passed as method references, so the holder reports its own item
            // without knowing the adapter.
            MeetingRequestHolder(
                binding.root, binding, callbacks::onRequestClicked, callbacks::onAcceptClicked, callbacks::onDeclineClicked,
                callbacks::onTimeConflictClicked,
            )
        } else {
            val binding = ConnectionRequestBinding.inflate(inflater, parent, false)
            ConnectionRequestHolder(binding.root, binding, callbacks::onRequestClicked, callbacks::onAcceptClicked, callbacks::onDeclineClicked)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        // Rows stay unbound while coloring is null; BaseRequestsFragment sets it in applyColoring.
        val coloring = coloring ?: return
        when (holder) {
            is ConnectionRequestHolder -> holder.run {
                bind(items[position] as ConnectionRequestItem, coloring)
                // Only the last row hides its separator: with 3 items, positions 0 and 1 show it
                // and position 2 does not.
                separator.isVisible = position < itemCount - 1
            }
            is MeetingRequestHolder -> holder.run {
                bind(items[position] as MeetingRequestItem, coloring)
                separator.isVisible = position < itemCount - 1
            }
        }
    }

    private companion object {
        /**
         * View type values, returned by getItemViewType and checked in onCreateViewHolder.
         */
        const val CONNECTION = 0
        const val MEETING = 1
    }
}
