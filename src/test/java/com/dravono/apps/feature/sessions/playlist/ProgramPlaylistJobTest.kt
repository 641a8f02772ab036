/*
 * Robolectric tests of ProgramCarouselActivity in its playlist form, opened either straight from
 * forPlaylist or by walking from the app's start through a community and an event home to its
 * Replays entry. Each test finds the ProgramPlaylistFragment inside the activity's
 * NavHostFragment, waits on its programList sheet, and checks the ProgramFragment page nested
 * among the playlist's own child fragments. They cover the screens the NavController shows from
 * that page, a callback to the advert handler, the hand-off to ProgramListActivity for an event
 * with no sessions, and the bookmark stored by a row's attend button. Every activity built is
 * added to controllers, so tearDown can close it before closing the host.
 */
package com.dravono.apps.feature.sessions.playlist

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.storedSessionBookmark
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.ConflictSheetHost
import com.dravono.apps.feature.community.details.CommunityFragment
import com.dravono.apps.feature.community.event.details.EventFragment
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity
import com.dravono.apps.feature.sessions.details.ProgramFragment
import com.dravono.apps.feature.sessions.list.ProgramListActivity
import com.dravono.apps.feature.sessions.list.ProgramListArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** An event's program view as a playlist (ProgramCarouselActivity.forPlaylist, which the event home opens), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProgramPlaylistJobTest {
    private lateinit var host: ConflictSheetHost
    /**
     * Every ActivityController these tests build is added here; tearDown's closeScreens runs
     * before host.close, so the screens close while the host is still open.
     */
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
        // The title and colour given here come back unchanged in the ProgramListArgs that the
        // empty-playlist test compares.
        val intent = ProgramCarouselActivity.forPlaylist(host.activity, "view-1", ContentContext.Event(eventId), "Playlist", 0xFF3366FF.toInt())
        return Robolectric.buildActivity(ProgramCarouselActivity::class.java, intent).also { controllers += it }.setup().get()
    }

    /** From the app's start: the Tech community, Tech Summit's home (its ad already seen), and a tap on its Replays view. */
    private fun openReplays(): ProgramCarouselActivity {
        host.component.eventAdRepository.a("event-1")
        // The home tab is the single HomeTabDecisionMakerFragment among the children of the host
        // activity's primary navigation fragment; its shownFragment changes with each tap below.
        val home = host.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HomeTabDecisionMakerFragment>().single()
        // The list is measured and laid out on a 1080 by 19200 area before its children are read,
        // so every row that fits that height is a child view without scrolling; the result is the
        // laid-out children, not the adapter's items.
        fun rows(id: Int) = home.shownFragment!!.requireView().findViewById<RecyclerView>(id)!!.apply { measure(0, 0); layout(0, 0, 1080, 19200) }
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        host.awaitTrue("the communities") { rows(R.id.recyclerView).size == 1 }
        rows(R.id.recyclerView)[0].performClick()
        host.idle()
        host.awaitTrue("the community's events") { home.shownFragment is CommunityFragment && rows(R.id.eventsList).size == 3 }
        // The second of the community's three events is the one whose home is opened next.
        rows(R.id.eventsList)[1].performClick()
        host.idle()
        // Replays is found by its text among the event home's rows, and is null until that home
        // has loaded.
        fun replays() = rows(R.id.recyclerView).firstOrNull { (it as? TextView)?.text == "Replays" }
        host.awaitTrue("Tech Summit's home") { home.shownFragment is EventFragment && replays() != null }
        replays()!!.performClick()
        host.idle()
        // The tap starts a new activity from the host activity rather than showing a fragment, so
        // the started intent is taken from its shadow and built into a fresh
        // ProgramCarouselActivity.
        val intent = shadowOf(host.activity).nextStartedActivity
        return Robolectric.buildActivity(ProgramCarouselActivity::class.java, intent).also { controllers += it }.setup().get()
    }

    /**
     * Both single() calls throw unless exactly one NavHostFragment and exactly one
     * ProgramPlaylistFragment inside it are present.
     */
    private fun ProgramCarouselActivity.playlist() = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<ProgramPlaylistFragment>().single()

    @Test
    fun anEventsHomeOpensItsPlaylistViewWithItsSessionsAndTheFirstInThePage() {
        val playlist = openReplays().playlist()
        val list = playlist.requireView().findViewById<RecyclerView>(R.id.programList)!!
        // runCatching gives null while the page fragment is missing or has no view yet, so
        // awaitTrue can keep polling.
        fun pageTitle() = runCatching {
            playlist.childFragmentManager.fragments.filterIsInstance<ProgramFragment>().single().requireView().findViewById<TextView>(R.id.programTitle)?.text?.toString()
        }.getOrNull()

        // The view's sessions, those with a video, in the sheet; the first in the page.
        host.awaitTrue("the playlist") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(
            listOf("Welcome reception", "Opening keynote"),
            (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.titleText)!!.text.toString() },
        )
        // The sheet's first session is also the one first shown in the page.
        host.awaitTrue("the first session") { pageTitle() == "Welcome reception" }
    }

    @Test
    fun thePlaylistsPageOpensItsSessionsLiveDiscussionSpeakersAndAttendees() {
        val activity = openReplays()
        val playlist = activity.playlist()
        // Kept for navigateUp, which returns from each people or discussion screen to the playlist
        // page.
        val navController = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
        fun page() = playlist.childFragmentManager.fragments.filterIsInstance<ProgramFragment>().singleOrNull()
        // Scrolls the page's rows one position at a time, idling so each holder binds, and returns
        // the first view that find accepts; any missing page, list or adapter gives null through
        // runCatching.
        fun pageRow(find: (android.view.View) -> android.view.View?): android.view.View? = runCatching {
            val rows = page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            (0 until rows.adapter!!.itemCount).firstNotNullOfOrNull { position ->
                rows.scrollToPosition(position)
                host.idle()
                rows.findViewHolderForAdapterPosition(position)?.itemView?.let(find)
            }
        }.getOrNull()
        // The last child of the NavHostFragment's manager is the destination on screen after each
        // navigation.
        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments.last()
        // Opening keynote, picked from the sheet (the first session, the past one, has no discussion or people).
        val list = playlist.requireView().findViewById<RecyclerView>(R.id.programList)!!
        host.awaitTrue("the playlist") { list.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is the keynote; position 0 is the past session without discussion or people.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.awaitTrue("the keynote's page") { pageRow { it.findViewById<TextView>(R.id.programTitle)?.takeIf { title -> title.text == "Opening keynote" } } != null }

        // isShown is true only when the button and all its ancestors are visible, so a hidden
        // discussion button does not count.
        fun discussion() = pageRow { it.findViewById<android.view.View>(R.id.programDiscussion)?.takeIf { button -> button.isShown } }
        host.awaitTrue("the discussion's button") { discussion() != null }
        discussion()!!.performClick()
        host.idle()
        // The shown fragment's toString is the failure message, so a failed check names the screen
        // actually reached.
        assertTrue(shown().toString(), shown() is com.dravono.apps.feature.sessions.details.LiveDiscussionFragment)

        // Each triple gives a card's title, the screen class it must open and the names that
        // screen must list.
        for ((card, screen, people) in listOf(
            Triple("Speakers", com.dravono.apps.feature.sessions.details.speakers.ProgramSpeakersFragment::class.java, listOf("Alan Turing")),
            Triple("Attendees", com.dravono.apps.feature.sessions.details.attendees.ProgramAttendeesFragment::class.java, listOf("Ada Lovelace")),
        )) {
            // Goes back first from the discussion, then from the speakers screen, to the keynote's
            // page before looking for the next card.
            navController.navigateUp()
            host.idle()
            fun title() = pageRow { it.findViewById<TextView>(R.id.peopleCardTitle)?.takeIf { title -> title.text == card } }
            host.awaitTrue("the $card card") { title() != null }
            title()!!.performClick()
            host.idle()
            assertTrue(shown().toString(), screen.isInstance(shown()))
            // The keynote's own people, not the first session's.
            fun names() = runCatching { shown().requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }.getOrNull()
                ?.let { rows -> (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() } }
            // names reads only the laid-out children and casts each to TextView; it stays null
            // until the screen's list exists.
            host.awaitTrue("the keynote's ${card.lowercase()}") { names() == people }
        }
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
        // The playlist's titleView follows the session in the page.
        assertEquals("Welcome reception", playlist.requireView().findViewById<TextView>(R.id.titleView)!!.text.toString())

        // The next one picked from the list follows in the same page.
        val first = page()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        host.awaitTrue("the next session") { pageTitle() == "Robots at work" }
        // assertSame requires the same ProgramFragment instance, so the page is updated in place
        // rather than replaced.
        assertSame(first, page())
        assertEquals("Robots at work", playlist.requireView().findViewById<TextView>(R.id.titleView)!!.text.toString())

        // An advert that starts in the page is handed to the advert handler.
        val handled = mutableListOf<String>()
        // The handler's first argument is ignored; only ad ids are recorded.
        playlist.advertActionHandler = com.valsafen.android.internal.advert.AdvertActionHandler { _, adId -> handled += adId }
        // Called straight on the fragment; the following idle lets any posted work run before the
        // check.
        playlist.onAdStarted("ad-1")
        host.idle()
        assertEquals(listOf("ad-1"), handled)
    }

    @Test
    fun aPlaylistWithoutSessionsOpensTheProgramListInstead() {
        val activity = openPlaylist("event-2")

        // With no sessions, the activity finishes itself, so awaitTrue polls isFinishing before
        // reading the started intent.
        host.awaitTrue("the program list") { activity.isFinishing }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProgramListActivity::class.java.name, opened.component?.className)
        // The list receives the playlist's view id, event, title and colour unchanged.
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

        // The click goes to the row's attendButton, not the row, so the page's session does not
        // change.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<com.dravono.apps.core.ui.utils.SparkButton>(R.id.attendButton)!!.performClick()

        // Saving is not immediate, so awaitTrue polls storedSessionBookmark for session-2 until it
        // returns true.
        host.awaitTrue("the stored bookmark") { storedSessionBookmark(host.component.apiClient, "session-2") }
    }
}
