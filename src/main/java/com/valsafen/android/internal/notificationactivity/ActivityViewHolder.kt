package com.valsafen.android.internal.notificationactivity

import com.valsafen.android.internal.activity.Activity
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.recycler.ItemViewHolder
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A row of the activity feed: the shared metadata and separator, then what the subclass shows. */
abstract class ActivityViewHolder<T : Activity>(
    views: ActivityViews,
    callbacks: ActivityCallbacks,
    shouldDisplaySeparator: (position: Int) -> Boolean,
) : ItemViewHolder<T>(views.root) {

    interface ActivityCallbacks {
        /** The row was tapped: open what the activity is about. */
        fun onActivityClicked(activity: Activity)

        /** The user acted on the activity from its row. */
        fun onActivityHandled(activity: Activity)
    }

    private val separatorDelegate = SeparatorDelegate(callbacks, shouldDisplaySeparator, views, views.root.context)

    override fun bind(item: T, coloring: ProductColoring) {
        super.bind(item, coloring)
        separatorDelegate.bind(item, rootView, coloring, adapterPosition())
    }

    protected fun formatters() = Formatters

    /** Date formats of the rows, in an event's time zone. */
    object Formatters {
        fun formatterFor(timeZone: ZoneId): DateTimeFormatter =
            DateTimeFormatter.ofPattern("EEEE d MMMM, HH:mm", Locale.getDefault()).withZone(timeZone)
    }
}
