/*
 * Supplies a ViewPager2 with one fragment per community tab, in the order of the tabs list. Every
 * fragment gets a community content context built from the same community id. The pager asks
 * getItemCount for the page count and calls createFragment for each position, while indexOfTab
 * maps a tab type back to its page position so a caller can select it.
 */
package com.valsafen.android.internal.myvisits

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.myvisits.exhibitor.BookmarkedExhibitorsListFragment
import com.dravono.apps.feature.myvisits.people.MyConnectionsFragment
import com.dravono.apps.feature.myvisits.product.MyProductsFragment
import com.dravono.apps.feature.myvisits.schedule.MyScheduleFragment
import com.dravono.apps.feature.myvisits.video.MyVideosFragment
import com.valsafen.android.internal.community.CommunityTabType

class CommunityTabsAdapter(
    fragmentManager: FragmentManager,
    viewLifecycle: Lifecycle,
    private val communityId: String,
    private val tabs: List<CommunityTabType>
) : FragmentStateAdapter(fragmentManager, viewLifecycle) {
    @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
    override fun createFragment(position: Int): Fragment {
        // The pager only asks for positions below getItemCount, so this lookup stays in range; a
        // tab type listed twice yields two separate fragments.
        return when (tabs[position]) {
            CommunityTabType.MY_NETWORK -> {
                MyConnectionsFragment.newInstance(ContentContext.Community(communityId))
            }
            CommunityTabType.SCHEDULE -> {
                MyScheduleFragment.newInstance(ContentContext.Community(communityId))
            }
            CommunityTabType.BOOKMARKED_PRODUCTS -> {
                MyProductsFragment.newInstance(ContentContext.Community(communityId))
            }
            CommunityTabType.BOOKMARKED_EXHIBITORS -> {
                BookmarkedExhibitorsListFragment.newInstance(ContentContext.Community(communityId))
            }
            CommunityTabType.MY_VIDEOS -> {
                MyVideosFragment.newInstance(ContentContext.Community(communityId))
            }
        }
    }

    override fun getItemCount() = tabs.size

    /**
     * indexOf gives -1 for a tab not in the list, and coerceAtLeast turns that into 0, so the
     * first page is chosen instead; with tabs [SCHEDULE, MY_VIDEOS], asking for MY_NETWORK gives
     * -1, then 0.
     */
    fun indexOfTab(tab: CommunityTabType) = tabs.indexOf(tab).coerceAtLeast(0)
}
