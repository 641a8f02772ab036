/*
 * Binds one exhibitor row in the activity list. The factory inflates the layout and gathers its
 * metadata and separator views into ActivityViews for the base holder. Each bind first lets the
 * base holder work on the item. It then fills the exhibitor's image, name, description and
 * initials placeholder, and tints both texts with the product coloring.
 */
package com.valsafen.android.internal.notificationactivity

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.model.ExhibitorActivity
import com.valsafen.android.internal.utils.inflaterOf
import com.valsafen.android.internal.utils.setTextColor
import com.valsafen.android.internal.utils.setTextOrGone
import com.valsafen.android.internal.databinding.ExhibitorActivityBinding
import com.valsafen.android.internal.image.ImageLoader
import com.valsafen.android.internal.notificationactivity.ActivityViewHolder.ActivityCallbacks
import com.valsafen.android.internal.strings.Initials

/**
 * The binding is kept as a field because bind reads the exhibitor views from it. The constructor
 * is private, so only create builds a holder, and it does so with ActivityViews taken from the
 * same binding.
 */
class ExhibitorActivityViewHolder private constructor(
    private val binding: ExhibitorActivityBinding,
    views: ActivityViews,
    callbacks: ActivityCallbacks,
    shouldDisplaySeparator: (position: Int) -> Boolean,
) : ActivityViewHolder<ExhibitorActivity>(views, callbacks, shouldDisplaySeparator) {

    override fun bind(item: ExhibitorActivity, coloring: ProductColoring) {
        // The base holder gets the same item and coloring before any exhibitor-specific view is
        // touched.
        super.bind(item, coloring)
        ImageLoader.load(binding.exhibitorImage, item.exhibitor().imageUrl())
        binding.exhibitorName.text = item.exhibitor().name()
        binding.descriptionText.setTextOrGone(item.exhibitor().description())
        // The placeholder is visible only when the image URL is null. Its initials text is still
        // set on every bind, so it is already current whenever a recycled row needs it.
        binding.photoPlaceholder.isVisible = item.exhibitor().imageUrl() == null
        binding.photoPlaceholder.text = Initials.of(item.exhibitor().name())
        arrayOf(
            binding.exhibitorName,
            binding.descriptionText
        ).setTextColor(coloring)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            callbacks: ActivityAdapter.Callbacks,
            shouldDisplaySeparator: (Int) -> Boolean
        ): ExhibitorActivityViewHolder {
            // Passing false keeps the new view out of parent; parent only supplies layout params,
            // and attaching the view is left to the caller.
            val binding = ExhibitorActivityBinding.inflate(
                parent.inflaterOf(),
                parent,
                false
            )
            // This uses the same five-view mapping from the metadata and separator layouts as the
            // other activity holders' factories, so the base holder finds the same roles in every
            // row type.
            val views = ActivityViews(
                root = binding.root,
                metadataTitle = binding.metadata.title,
                metadataTime = binding.metadata.agoText,
                metadataSubtitle = binding.metadata.details,
                separator = binding.separatorLayout.separator
            )
            return ExhibitorActivityViewHolder(binding, views, callbacks, shouldDisplaySeparator)
        }
    }
}
