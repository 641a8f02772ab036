/*
 * Shows one event's "my visit" screen as a ViewPager2 holding every MyVisitTabType in declaration
 * order. TabLayoutMediator attaches the tab labels from TAB_TITLES. onCreate takes the event ID
 * and title from the intent and passes both to EventTabsAdapter. On first creation it moves to the
 * tab that EXTRA_TAB names.
 */
package com.dravono.apps.feature.myvisits

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valsafen.android.internal.myvisits.EventTabsAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * "My visit" of one event: the viewer's schedule, bookmarked exhibitors, connections, bookmarked
 * products, meetings and saved videos, one tab each, opened on the tab that the intent names.
 */
@AndroidEntryPoint
class MyVisitsActivity : Hilt_MyVisitsActivity() {

    override val toolbar: Toolbar?
        get() = findViewById<Toolbar>(R.id.myVisitsToolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_visits)
        // Without an event ID this fails with IllegalArgumentException, while a missing title
        // becomes an empty string.
        val eventId = requireNotNull(intent.getStringExtra(EXTRA_EVENT_ID)) { "expected extra '$EXTRA_EVENT_ID'" }
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val toolbar: Toolbar = findViewById(R.id.myVisitsToolbar)!!
        toolbar.title = title
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Every enum value becomes a tab, so TAB_TITLES needs an entry for each one, or getValue
        // throws when that tab is labelled.
        val tabs = MyVisitTabType.values().toList()
        val adapter = EventTabsAdapter(this, supportFragmentManager, lifecycle, eventId, title, tabs)
        val pager: ViewPager2 = findViewById(R.id.myVisitsPager)!!
        pager.adapter = adapter
        TabLayoutMediator(findViewById<TabLayout>(R.id.myVisitsTabs)!!, pager) { tab, position ->
            tab.setText(TAB_TITLES.getValue(tabs[position]))
        }.attach()
        if (savedInstanceState == null) {
            // Matching by name gives null for an unknown or missing tab name instead of throwing,
            // and the pager then stays on its first page.
            val selected = intent.getStringExtra(EXTRA_TAB)?.let { name -> MyVisitTabType.values().firstOrNull { it.name == name } }
            // An index below zero from indexOfTab is dropped here and never passed to the pager.
            selected?.let { adapter.indexOfTab(it) }?.takeIf { it >= 0 }?.let { pager.setCurrentItem(it, false) }
        }
    }

    /**
     * Up closes this activity and returns to whatever started it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val EXTRA_EVENT_ID = "event_id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_TAB = "tab"

        private val TAB_TITLES = mapOf(
            MyVisitTabType.SCHEDULE to R.string.my_visit_tab_schedule,
            MyVisitTabType.EXHIBITORS to R.string.my_visit_tab_exhibitors,
            MyVisitTabType.PEOPLE to R.string.my_visit_tab_people,
            MyVisitTabType.PRODUCTS to R.string.my_visit_tab_products,
            MyVisitTabType.MEETINGS to R.string.my_visit_tab_meetings,
            MyVisitTabType.MY_VIDEOS to R.string.my_visit_tab_videos,
        )
    }
}
