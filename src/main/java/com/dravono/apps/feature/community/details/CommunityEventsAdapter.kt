/*
 * Shows a community's events in a RecyclerView, one TextView row per event filled from a formatted
 * string resource with the event's title and dates. The owner assigns the events property, whose
 * setter stores the list and redraws every row. Each bound row calls the constructor's click
 * callback with its own event.
 */
package com.dravono.apps.feature.community.details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R

/** The community's events, one row each (title and dates); a tap opens the event. */
class CommunityEventsAdapter(private val onClick: (CommunityUiState.Event) -> Unit) :
    RecyclerView.Adapter<CommunityEventsAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    var events: List<CommunityUiState.Event> = emptyList()
        set(value) {
            field = value
            /**
             * Any new list, even an equal one, rebinds all rows, because no diffing is done.
             */
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

    override fun getItemCount() = events.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_community, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = events[position]
        holder.text.text = holder.text.context.getString(R.string.community_event_row, event.title, event.dates)
        holder.text.setOnClickListener { onClick(event) }
    }
}
