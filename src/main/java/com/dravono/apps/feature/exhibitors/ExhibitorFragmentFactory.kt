/*
 * Builds exhibitor screens for a carousel from an ordered list of exhibitor ids, and is parcelable
 * so it can travel in an intent. Items are identified by the hashCode of their id string. remove
 * shrinks a mutable copy of the ids, not the parcelled list.
 */
package com.dravono.apps.feature.exhibitors

import android.os.Parcelable
import com.dravono.apps.core.ui.base.carousel.FragmentFactory
import com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext
import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The pages of an exhibitor carousel: one exhibitor screen per exhibitor id, opened at [startIndex]. */
@Parcelize
data class ExhibitorFragmentFactory(
    val context: ExhibitorCarouselContext,
    private val exhibitorIds: List<String>,
    val startIndex: Int,
) : FragmentFactory<ExhibitorFragment>, Parcelable {

    /**
     * Because it is excluded from the parcel, ids is rebuilt from exhibitorIds after unparcelling,
     * so earlier removals are not carried across.
     */
    @IgnoredOnParcel
    private val ids = exhibitorIds.toMutableList()

    override val count: Int get() = ids.size

    override fun contains(itemId: Long) = ids.any { it.hashCode().toLong() == itemId }

    override fun createFragment(index: Int) = ExhibitorFragment.newInstance(ids[index], context)

    override fun getItemId(index: Int): Long = ids[index].hashCode().toLong()

    override fun remove(index: Int) {
        ids.removeAt(index)
    }

    companion object {
        fun newFactory(context: ExhibitorCarouselContext, exhibitorIds: List<String>, index: Int) =
            ExhibitorFragmentFactory(context, exhibitorIds, index)
    }
}
