/*
 * Supplies a ViewPager2 with one fragment per event tab, in the order of the tabs list. Each
 * fragment is built for the same event id. The pager asks getItemCount for the page count and
 * calls createFragment for each position, while indexOfTab maps a tab type back to its page
 * position. Product coloring is read from the context once, when the adapter is built.
 */
package com.valsafen.android.internal.myvisits

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.myvisits.exhibitor.BookmarkedExhibitorsListFragment
import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment
import com.dravono.apps.feature.myvisits.people.MyConnectionsFragment
import com.dravono.apps.feature.myvisits.product.MyProductsFragment
import com.dravono.apps.feature.myvisits.schedule.MyScheduleFragment
import com.dravono.apps.feature.myvisits.video.MyVideosFragment
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.util.productColoring

class EventTabsAdapter(
    context: Context,
    fragmentManager: FragmentManager,
    viewLifecycle: Lifecycle,
    private val eventId: String,
    private val eventName: String,
    private val tabs: List<MyVisitTabType>
) : FragmentStateAdapter(fragmentManager, viewLifecycle) {

    /**
     * Read from the context at construction; being a var, it can be replaced later.
     */
    var eventDependencies: ProductColoring = context.productColoring()

    @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
    override fun createFragment(position: Int): Fragment {
        // Positions come from the pager and stay below getItemCount, so indexing tabs stays in
        // range.
        return when (tabs[position]) {
            MyVisitTabType.SCHEDULE -> {
                MyScheduleFragment.newInstance(ContentContext.Event(eventId))
            }
            MyVisitTabType.EXHIBITORS -> {
                BookmarkedExhibitorsListFragment.newInstance(ContentContext.Event(eventId))
            }
            MyVisitTabType.PEOPLE -> {
                MyConnectionsFragment.newInstance(ContentContext.Event(eventId))
            }
            MyVisitTabType.PRODUCTS -> {
                MyProductsFragment.newInstance(ContentContext.Event(eventId))
            }
            MyVisitTabType.MEETINGS -> {
                // The meetings page is the only one given the event id and the event name directly
                // rather than a content context.
                MyMeetingsFragment.newInstance(eventId, eventName)
            }
            MyVisitTabType.MY_VIDEOS -> {
                MyVideosFragment.newInstance(ContentContext.Event(eventId))
            }
        }
    }

    override fun getItemCount() = tabs.size

    /**
     * Unlike the community adapter, this returns -1 for a tab not in the list, so callers must
     * check for it before using the result as a page index.
     */
    fun indexOfTab(tab: MyVisitTabType) = tabs.indexOf(tab)
}
