/*
 * Robolectric tests that build one page of the program pager from a single item and read back the
 * rows it renders. The page helper opens ProgramListActivity for an event, gives a
 * ProgramViewPagerAdapter that item as its only entry, and attaches the fragment for position 0 to
 * the activity. It then scrolls the page's list row by row, collecting header and title texts
 * until the expected count shows with no loading header. Each test passes a day item or a track
 * item and compares the rows it gets back.
 */
package com.dravono.apps.feature.sessions.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.ConflictSheetHost
import com.valsafen.android.internal.viewmode.DateItem
import com.valsafen.android.internal.viewmode.TitleItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** The pages of the program pager: a day's sessions, or a track's, under the page's header. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProgramListPagesTest {
    /**
     * Created fresh before each test and closed after it; page uses its activity as the intent's
     * context and its idle and awaitTrue to wait for the list.
     */
    private lateinit var host: ConflictSheetHost

    @Before
    fun setUp() {
        host = ConflictSheetHost()
    }

    @After
    fun tearDown() = host.close()

    /** The rows of the page the pager makes for [item]: headers as "# title", sessions by title. */
    private fun page(eventId: String, item: com.valsafen.android.internal.viewmode.ProgramListItem, rows: Int): List<String> {
        val intent = ProgramListActivity.createIntent(host.activity, "view-1", ContentContext.Event(eventId), "Program", 0)
        val activity = Robolectric.buildActivity(ProgramListActivity::class.java, intent).setup().get()
        val pager = ProgramViewPagerAdapter(activity.supportFragmentManager, activity.lifecycle, "view-1", ContentContext.Event(eventId))
        // Set before createFragment(0), so position 0 is the item under test.
        pager.items = listOf(item)
        val fragment = pager.createFragment(0)
        // commitNow attaches the fragment at once, so requireView on the next line already has a
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(com.dravono.apps.android.R.id.recyclerView)!!
        var shown = emptyList<String>()
        host.awaitTrue("the page") {
            // Each position is scrolled to and idled so the RecyclerView binds its holder;
            // positions still without a holder are dropped by mapNotNull, and awaitTrue retries
            // the whole read.
            shown = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
                list.scrollToPosition(position)
                host.idle()
                val view = list.findViewHolderForAdapterPosition(position)?.itemView ?: return@mapNotNull null
                // A row with a titleText counts as a session; otherwise its headerText is prefixed
                // with "# "; a row with neither is dropped.
                view.findViewById<TextView>(R.id.titleText)?.text?.toString()
                    ?: view.findViewById<TextView>(R.id.headerText)?.let { "# " + it.text }
            }
            val loading = "# " + activity.getString(R.string.sessions_loading)
            // Done only at exactly rows entries with no loading header; for example, a day page
            // with rows = 4 means one header plus three sessions.
            shown.size == rows && loading !in shown
        }
        return shown
    }

    @Test
    fun aDayPageListsThatDaysSessionsUnderOneHeader() {
        val day = ZonedDateTime.of(2027, 3, 10, 9, 0, 0, 0, ZoneOffset.UTC)

        val rows = page("event-1", DateItem("day-2027-03-10", day), rows = 4)

        // The day header's text comes from the page's own date formatting, so only its "# " prefix
        // is checked, while the three sessions are compared exactly.
        assertEquals(listOf("Opening keynote", "Robots at work", "Sensors in the field"), rows.drop(1))
        assertEquals(true, rows.first().startsWith("# "))
    }

    @Test
    fun aTrackPageListsThatTracksSessionsUnderItsTitle() {
        val rows = page("event-3", TitleItem("track-ai", "AI"), rows = 3)

        // A track page's header is the track's title, followed by that track's two sessions.
        assertEquals(listOf("# AI", "Robot vision", "Edge AI chips"), rows)
    }
}
