/*
 * Binds one session row. It shows the session title and the start date, formatted in the session's
 * own time zone with its first character uppercased. The base holder binds first. Both texts are
 * then tinted with the product coloring.
 */
package com.valsafen.android.internal.notificationactivity

import android.view.ViewGroup
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.model.SessionActivity
import com.valsafen.android.internal.utils.inflaterOf
import com.valsafen.android.internal.utils.setTextColor
import com.valsafen.android.internal.databinding.SessionActivityBinding
import com.valsafen.android.internal.notificationactivity.ActivityViewHolder.ActivityCallbacks

/**
 * The binding is not stored; only the title and date views are kept as fields, captured at
 * construction.
 */
class SessionActivityViewHolder private constructor(
    binding: SessionActivityBinding,
    views: ActivityViews,
    callbacks: ActivityCallbacks,
    shouldDisplaySeparator: (position: Int) -> Boolean
) : ActivityViewHolder<SessionActivity>(views, callbacks, shouldDisplaySeparator) {

    private val titleView = binding.sessionTitle
    private val dateView = binding.date

    override fun bind(item: SessionActivity, coloring: ProductColoring) {
        super.bind(item, coloring)

        // A formatter is chosen on every bind for the session's own time zone, so rows for
        // sessions in different zones each show their local start.
        val formatter = formatters().formatterFor(item.session().timeZone())
        titleView.text = item.session().title()
        // Only the first character is uppercased. For example, "monday, 3 june" becomes "Monday, 3
        // june".
        dateView.text = formatter.format(item.session().startDate()).replaceFirstChar { it.uppercase() }
        arrayOf(
            titleView,
            dateView,
        ).setTextColor(coloring)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            callbacks: ActivityCallbacks,
            shouldDisplaySeparator: (Int) -> Boolean
        ): SessionActivityViewHolder {
            // false leaves the inflated view unattached, while parent still supplies its layout
            // params.
            val binding = SessionActivityBinding.inflate(
                parent.inflaterOf(),
                parent,
                false
            )
            // This is the same five-view mapping the other activity holders use for their shared
            // metadata and separator.
            val views = ActivityViews(
                root = binding.root,
                metadataTitle = binding.metadata.title,
                metadataTime = binding.metadata.agoText,
                metadataSubtitle = binding.metadata.details,
                separator = binding.separatorLayout.separator
            )
            return SessionActivityViewHolder(
                binding,
                views,
                callbacks,
                shouldDisplaySeparator
            )
        }
    }
}
