/*
 * Fills the views every activity row shares from one Activity on each bind. ActivityViewHolder
 * creates one per holder and passes in the adapter position, which shouldDisplaySeparator turns
 * into the separator's visibility.
 */
package com.valsafen.android.internal.notificationactivity

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.valsafen.android.internal.activity.Activity
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.utils.setTextColor
import com.valsafen.android.internal.utils.setTextOrGone

/**
 * Binds the parts that every activity row shares: the title, details and age, the unseen
 * highlight, the separator, and the tap that opens the activity.
 */
class SeparatorDelegate(
    private val callbacks: ActivityViewHolder.ActivityCallbacks,
    private val shouldDisplaySeparator: (position: Int) -> Boolean,
    private val views: ActivityViews,
    private val context: Context,
) {
    fun bind(item: Activity, root: View, coloring: ProductColoring, position: Int) {
        views.metadataTitle.text = item.title
        views.metadataSubtitle.setTextOrGone(item.details)
        // The age is formatted relative to now at bind time, so it stays unchanged until the row
        // binds again.
        views.metadataTime.text = DateUtils.getRelativeTimeSpanString(item.createdAt.toEpochMilli())
        arrayOf(views.metadataTitle).setTextColor(coloring)
        views.separator.isVisible = shouldDisplaySeparator(position)
        // Seen activities get color 0, which is transparent, and unseen ones get the highlight.
        // Both cases are set because rows are reused.
        root.setBackgroundColor(if (item.isSeen) 0 else ContextCompat.getColor(context, R.color.activity_unseen_background))
        root.setOnClickListener { callbacks.onActivityClicked(item) }
    }
}
