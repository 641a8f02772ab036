/*
 * Shows one community's "my visit" tabs in a ViewPager2, with TabLayoutMediator keeping the tab
 * strip in step with the pager. onCreate reads the community ID, title, tab list and start tab
 * from the intent that createIntent builds. Tabs travel as enum names and are turned back with
 * valueOf. The same tab list drives the adapter's pages and, through TAB_TITLES, each tab's label,
 * so pages and labels line up by position.
 */
package com.dravono.apps.feature.myvisits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valsafen.android.internal.community.CommunityTabType
import com.valsafen.android.internal.myvisits.CommunityTabsAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * "My visit" of one community: the tabs that its shortcut offers (connections, schedule, bookmarked
 * products and exhibitors, saved videos), opened on the tab that the intent names.
 */
@AndroidEntryPoint
class MyCommunityVisitsActivity : Hilt_MyCommunityVisitsActivity() {

    override val toolbar: Toolbar?
        get() = findViewById<Toolbar>(R.id.myVisitsToolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_visits)
        // A missing community ID fails with IllegalArgumentException carrying this message, while
        // a missing title becomes an empty string.
        val communityId = requireNotNull(intent.getStringExtra(EXTRA_COMMUNITY_ID)) { "expected extra '$EXTRA_COMMUNITY_ID'" }
        val toolbar: Toolbar = findViewById(R.id.myVisitsToolbar)!!
        toolbar.title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing tabs extra gives no tabs, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        val tabs = intent.getStringArrayListExtra(EXTRA_TABS).orEmpty().map { CommunityTabType.valueOf(it) }
        val adapter = CommunityTabsAdapter(supportFragmentManager, lifecycle, communityId, tabs)
        val pager: ViewPager2 = findViewById(R.id.myVisitsPager)!!
        pager.adapter = adapter
        // Each label is looked up by the tab at that position; getValue throws
        // NoSuchElementException for a tab with no entry in TAB_TITLES.
        TabLayoutMediator(findViewById<TabLayout>(R.id.myVisitsTabs)!!, pager) { tab, position ->
            tab.setText(TAB_TITLES.getValue(tabs[position]))
        }.attach()
        // The start tab is applied only on first creation, so it does not overwrite a pager
        // position restored after recreation; false skips the scroll animation.
        if (savedInstanceState == null) {
            intent.getStringExtra(EXTRA_TAB)?.let { pager.setCurrentItem(adapter.indexOfTab(CommunityTabType.valueOf(it)), false) }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val EXTRA_COMMUNITY_ID = "community_id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_TAB = "tab"
        const val EXTRA_TABS = "tabs"

        private val TAB_TITLES = mapOf(
            CommunityTabType.MY_NETWORK to R.string.my_visit_tab_people,
            CommunityTabType.SCHEDULE to R.string.my_visit_tab_schedule,
            CommunityTabType.BOOKMARKED_PRODUCTS to R.string.my_visit_tab_products,
            CommunityTabType.BOOKMARKED_EXHIBITORS to R.string.my_visit_tab_exhibitors,
            CommunityTabType.MY_VIDEOS to R.string.my_visit_tab_videos,
        )

        /**
         * For example, tab SCHEDULE with tabs [MY_NETWORK, SCHEDULE] stores "SCHEDULE" and
         * ["MY_NETWORK", "SCHEDULE"], and onCreate maps these back to the same enums.
         */
        fun createIntent(context: Context, communityId: String, title: String, tab: CommunityTabType, tabs: List<CommunityTabType>): Intent =
            Intent(context, MyCommunityVisitsActivity::class.java)
                .putExtra(EXTRA_COMMUNITY_ID, communityId).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_TAB, tab.name)
                .putStringArrayListExtra(EXTRA_TABS, ArrayList(tabs.map { it.name }))
    }
}
