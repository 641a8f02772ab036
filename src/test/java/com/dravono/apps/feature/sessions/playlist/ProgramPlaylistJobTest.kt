package com.dravono.apps.feature.sessions.playlist

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.android.closeScreens
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.ConflictSheetHost
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity
import com.dravono.apps.feature.sessions.details.ProgramFragment
import com.dravono.apps.feature.sessions.list.ProgramListActivity
import com.dravono.apps.feature.sessions.list.ProgramListArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** An event's program view as a playlist (ProgramCarouselActivity.forPlaylist), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProgramPlaylistJobTest {
    private lateinit var host: ConflictSheetHost
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        host = ConflictSheetHost()
    }

    @After
    fun tearDown() {
        closeScreens(controllers)
        host.close()
    }

    private fun openPlaylist(eventId: String): ProgramCarouselActivity {
        val intent = ProgramCarouselActivity.forPlaylist(host.activity, "view-1", ContentContext.Event(eventId), "Playlist", 0xFF3366FF.toInt())
        return Robolectric.buildActivity(ProgramCarouselActivity::class.java, intent).also { controllers += it }.setup().get()
    }

    @Test
    fun thePlaylistShowsItsFirstSessionAndThenTheOnePickedFromItsList() {
        val activity = openPlaylist("event-1")
        val playlist = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ProgramPlaylistFragment>().single()
        fun page() = playlist.childFragmentManager.fragments.filterIsInstance<ProgramFragment>().singleOrNull()
        fun pageTitle() = runCatching { page()!!.requireView().findViewById<TextView>(R.id.programTitle)?.text?.toString() }.getOrNull()
        val list = playlist.requireView().findViewById<RecyclerView>(R.id.programList)!!

        // The view's sessions, in order; the first is in the page and names the sheet.
        host.awaitTrue("the playlist") { list.adapter?.itemCount == 5 }
        host.awaitTrue("the first session") { pageTitle() == "Welcome reception" }
        assertEquals("Welcome reception", playlist.requireView().findViewById<TextView>(R.id.titleView)!!.text.toString())

        // The next one picked from the list follows in the same page.
        val first = page()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        host.awaitTrue("the next session") { pageTitle() == "Robots at work" }
        assertSame(first, page())
        assertEquals("Robots at work", playlist.requireView().findViewById<TextView>(R.id.titleView)!!.text.toString())
    }

    @Test
    fun aPlaylistWithoutSessionsOpensTheProgramListInstead() {
        val activity = openPlaylist("event-2")

        host.awaitTrue("the program list") { activity.isFinishing }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProgramListActivity::class.java.name, opened.component?.className)
        assertEquals(ProgramListArgs("view-1", ContentContext.Event("event-2"), "Playlist", 0xFF3366FF.toInt()), ProgramListArgs.fromBundle(opened.extras!!))
    }
    @Test
    fun aPlaylistRowsAttendButtonPutsItsSessionInTheAgenda() {
        val activity = openPlaylist("event-1")
        val playlist = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ProgramPlaylistFragment>().single()
        val list = playlist.requireView().findViewById<RecyclerView>(R.id.programList)!!
        // Robots at work, after the past session and the keynote.
        host.awaitTrue("the playlist") { list.adapter?.itemCount == 5 && list.findViewHolderForAdapterPosition(2) != null }

        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<com.dravono.apps.core.ui.utils.SparkButton>(R.id.attendButton)!!.performClick()

        host.awaitTrue("the stored bookmark") {
            host.component.apiClient.execute("Session", "query Session { x }", org.json.JSONObject().put("sessionId", "session-2"))
                .getJSONObject("session").getBoolean("isBookmarked")
        }
    }
}
