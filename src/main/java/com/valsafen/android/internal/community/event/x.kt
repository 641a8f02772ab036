/*
 * Flattens each event home item into one or more plain text rows, bound to TextViews built in
 * code. G replaces every row at once and D sets the colours; both redraw the whole list, and J
 * does so only when the mode differs. A row's text is a function of the context, so string
 * resources are read at bind time.
 */
package com.valsafen.android.internal.community.event

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.j90.h
import java.time.Instant
import java.time.ZoneId

/**
 * The event home's list: one row per line it shows (the info, its actions and Twitter links, each shortcut, each
 * sponsor group and sponsor, each tweet); taps go to [listener].
 */
class x(private val listener: com.valsafen.android.internal.a90.f) : RecyclerView.Adapter<x.Row>() {

    private var rows: List<Line> = emptyList()
    private var mode: j0 = j0.LIST
    /**
     * Null until D runs; while it is null, binding leaves the text colour as it is.
     */
    private var coloring: com.valsafen.android.internal.b50.a? = null

    /** A row: its text, whether it is an action, and what a tap does. */
    private data class Line(val text: (android.content.Context) -> CharSequence, val isAction: Boolean, val onClick: (() -> Unit)?)

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    fun J(viewMode: j0) {
        if (mode == viewMode) return
        mode = viewMode
        notifyDataSetChanged()
    }

    fun D(appColoring: com.valsafen.android.internal.b50.a) {
        coloring = appColoring
        notifyDataSetChanged()
    }

    fun G(items: List<h>) {
        // One item can give several rows: a j90.b with a hashtag gives five, the info row, two
        // action rows and two hashtag rows.
        rows = items.flatMap(::lines)
        notifyDataSetChanged()
    }

    private fun lines(item: h): List<Line> = when (item) {
        is com.valsafen.android.internal.j90.j -> listOf(Line({ it.getString(R.string.event_loading) }, false, null))
        is com.valsafen.android.internal.j90.b -> {
            val event = item.event
            listOf(
                Line({ listOfNotNull(event.title, dates(event), event.address?.label(), event.description).joinToString("\n") }, false, null),
                Line({ it.getString(R.string.event_add_to_calendar) }, true, listener::b1),
                Line({
                    // Names the event's own zone only when it has one and is not set to the
                    // device's zone.
                    if (event.isDeviceTimezone || event.timezone == null) it.getString(R.string.event_device_time_zone)
                    else it.getString(R.string.event_event_time_zone, event.timezone)
                }, true, listener::V),
            ) + listOfNotNull(event.twitterHashtag).flatMap { hashtag ->
                listOf(
                    Line({ it.getString(R.string.event_tweet_hashtag, hashtag) }, true, listener::b2),
                    Line({ it.getString(R.string.event_hashtag_on_x, hashtag) }, true, listener::m1),
                )
            }
        }
        is com.valsafen.android.internal.j90.a -> item.views.map { view -> Line({ view.name }, true) { listener.E0(view.id) } }
        is com.valsafen.android.internal.j90.k -> listOf(Line({ item.group.name }, false, null)) +
            item.group.sponsors.map { sponsor -> Line({ sponsor.a().name }, true) { listener.E(sponsor.a().g()) } }
        is com.valsafen.android.internal.j90.q.a -> listOf(Line({ it.getString(R.string.event_loading) }, false, null))
        is com.valsafen.android.internal.j90.q.b -> listOf(Line({ item.errorMessage ?: "" }, true, listener::x1))
        is com.valsafen.android.internal.j90.q.c -> item.tweets.map { tweet ->
            Line({ "@${tweet.userScreenName}: ${tweet.text}" }, true) { listener.a1(tweet.userScreenName, tweet.id) }
        }
        else -> emptyList()
    }

    /** "2027-03-10 – 2027-03-12" in the event's time zone, or the device's. */
    private fun dates(event: com.valsafen.android.internal.f10.h): String? {
        // Falls back to the device zone when the event names none; ZoneId.of throws on an unknown
        // zone id.
        val zone = if (event.isDeviceTimezone || event.timezone == null) ZoneId.systemDefault() else ZoneId.of(event.timezone)
        // Instant.parse needs an ISO-8601 instant such as 2027-03-10T23:30:00Z, which in a +02:00
        // zone is the day 2027-03-11; no start gives null, which listOfNotNull drops.
        val begins = event.beginsAt?.let { Instant.parse(it).atZone(zone).toLocalDate().toString() } ?: return null
        val ends = event.endsAt?.let { Instant.parse(it).atZone(zone).toLocalDate().toString() }
        // A start and end on the same day, both 2027-03-10, give just "2027-03-10".
        return if (ends == null || ends == begins) begins else "$begins – $ends"
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        // 16dp in pixels: at density 2.0, 32 px at the sides and 16 px at top and bottom.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return Row(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding / 2, padding, padding / 2)
        })
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val line = rows[position]
        holder.text.text = line.text(holder.text.context)
        coloring?.let { holder.text.setTextColor(if (line.isAction) it.g() else it.h()) }
        // Holders are recycled, so plain rows must get a null listener or they keep an earlier
        // action row's tap handler.
        holder.text.setOnClickListener(line.onClick?.let { onClick -> { _: android.view.View -> onClick() } })
        // Setting the listener to null does not reset clickability, so it is set here on every
        // bind.
        holder.text.isClickable = line.onClick != null
    }
}
