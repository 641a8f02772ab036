/*
 * Shows a section of linked exhibitors as a nested vertical list, with an optional header and a
 * "see more" button. Each holder owns one `LinkedExhibitorsAdapter`, created with the same
 * callbacks, and `bind` passes it the coloring and then the exhibitors. The `displaySeeMore` and
 * `displayHeader` flags are fixed when the holder is built through `create`, which inflates the
 * layout. `Callbacks` extends the adapter's callbacks, so one object handles both exhibitor clicks
 * and "see more".
 */
package com.valsafen.android.internal.exhibitors.details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravono.apps.feature.exhibitors.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.LinkedExhibitorsSectionBinding
import com.valsafen.android.internal.exhibitorlist.LinkedExhibitorsAdapter
import com.valsafen.android.internal.sections.LinkedExhibitorsSection
import com.valsafen.android.internal.utils.context
import com.valsafen.android.internal.utils.inflate
import com.valsafen.android.internal.viewholder.ItemViewHolder

internal class LinkedExhibitorsSectionViewHolder private constructor(
    binding: LinkedExhibitorsSectionBinding,
    private val callbacks: LinkedExhibitorsSectionViewHolder.Callbacks,
    private val displaySeeMore: Boolean,
    private val displayHeader: Boolean
) : ItemViewHolder<LinkedExhibitorsSection>(binding.getRoot()) {

    /**
     * The adapter and layout manager are attached once in `init`; later binds only replace the
     * adapter's coloring and items.
     */
    private val adapter = LinkedExhibitorsAdapter(callbacks)
    private val exhibitorsRecycler = binding.linkedExhibitorsRecyclerView
    private val seeMoreButton = binding.seeMoreButton
    private val headerText = binding.header

    init {
        exhibitorsRecycler.setAdapter(adapter)
        exhibitorsRecycler.setLayoutManager(LinearLayoutManager(context))
        seeMoreButton.setOnClickListener { onSeeMoreClick(it) }
    }

    private fun onSeeMoreClick(view: View) {
        callbacks.onSeeMoreClick()
    }

    override fun bind(item: LinkedExhibitorsSection, coloring: ProductColoring) {
        super.bind(item, coloring)
        adapter.updateColoring(coloring)
        adapter.updateItems(item.exhibitors)
        // Both conditions must hold: with `displaySeeMore` false the button stays hidden even when
        // `hasMore` is true.
        seeMoreButton.visibility = if (item.hasMore && displaySeeMore) View.VISIBLE else View.GONE
        headerText.visibility = if (!displayHeader) View.GONE else View.VISIBLE
    }

    companion object {

        /**
         * By default "see more" is allowed and the header is hidden; the flags apply to every item
         * this holder binds.
         */
        fun create(
            parent: ViewGroup,
            callbacks: Callbacks,
            displaySeeMore: Boolean = true,
            displayHeader: Boolean = false
        ): LinkedExhibitorsSectionViewHolder {
            val binding = LinkedExhibitorsSectionBinding
                .bind(
                    parent.inflate(
                        R.layout.g4
                    )
                )
            return LinkedExhibitorsSectionViewHolder(
                binding,
                callbacks,
                displaySeeMore,
                displayHeader
            )
        }
    }

    /**
     * A single implementation receives the adapter's per-exhibitor events as well as the section's
     * "see more" click.
     */
    interface Callbacks : LinkedExhibitorsAdapter.Callbacks {
        fun onSeeMoreClick()
    }
}
