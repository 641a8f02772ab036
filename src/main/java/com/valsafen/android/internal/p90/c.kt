/*
 * Binds paged event rows. Each row inflates item_community and fills it from the
 * community_event_row string with two of the event's values.
 */
package com.valsafen.android.internal.p90

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.adapter.PagingAdapter

/** The event list's rows (title and dates); a tap goes to [callback]. */
class c(private val callback: com.valsafen.android.internal.a90.o) : PagingAdapter<k, c.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_community, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = items[position].event
        holder.text.text = holder.text.context.getString(R.string.community_event_row, event.q(), event.dates)
        /**
         * Set again on every bind, so a recycled row reports the event now bound to it.
         */
        holder.text.setOnClickListener { callback.h1(event) }
    }
}
