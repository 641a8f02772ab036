package com.dravono.apps.feature.sessions.details

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.utils.SparkButton
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.ConflictSheetHost
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.sessions.list.ProgramListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Session details as the program list opens them: a tapped session in the carousel, swiped, bookmarked. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProgramDetailsJobTest {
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

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    private fun Activity.navHost() =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    /** The program list's row of [title], scrolled into view. */
    private fun row(list: RecyclerView, title: String): View? = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        list.scrollToPosition(position)
        host.idle()
        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.findViewById<TextView>(R.id.titleText)?.text == title }
    }

    /** The list of the program screen's first page (its first day), once it shows. */
    private fun firstPage(programList: Activity): RecyclerView {
        val program = programList.navHost().childFragmentManager.fragments.single()
        val pager = program.requireView().findViewById<ViewPager2>(R.id.programPager)!!
        fun page() = pager.adapter?.takeIf { it.itemCount > 0 }?.let { program.childFragmentManager.findFragmentByTag("f" + it.getItemId(0))?.view }
        host.awaitTrue("the program's first page") { page() != null }
        return page()!!.findViewById(R.id.recyclerView)!!
    }

    private fun openFromProgramList(title: String): ProgramCarouselActivity {
        val programList = start(
            ProgramListActivity::class.java,
            ProgramListActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "view-1", ContentContext.Event("event-1"), "Program", 0xFF3366FF.toInt()),
        )
        val list = firstPage(programList)
        host.awaitTrue("the session rows") { row(list, title) != null }
        row(list, title)!!.performClick()
        val opened = requireNotNull(shadowOf(programList).nextStartedActivity) { "the tap opened nothing" }
        return start(ProgramCarouselActivity::class.java, opened)
    }

    private fun ProgramCarouselActivity.carousel() =
        navHost().childFragmentManager.fragments.filterIsInstance<ProgramCarouselFragment>().single()

    private fun ProgramCarouselActivity.page(): ProgramFragment {
        val carousel = carousel()
        val pager = carousel.requireView().findViewById<ViewPager2>(R.id.carouselPager)!!
        return carousel.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem)) as ProgramFragment
    }

    private fun ProgramCarouselActivity.pageText(id: Int): String? =
        runCatching { page().requireView().findViewById<TextView>(id)?.text?.toString() }.getOrNull()

    /** The names of the people card titled [cardTitle] on the current page. */
    private fun ProgramCarouselActivity.people(cardTitle: String): List<String> {
        val list = page().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.peopleCardTitle)?.text == cardTitle }
            ?.findViewById<LinearLayout>(R.id.peopleCardRows)
            ?.let { rows -> (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() } }
            .orEmpty()
    }

    /** Taps the title of the people card [cardTitle] on the current page, once it shows; the list of the screen it opened. */
    private fun ProgramCarouselActivity.seeAll(cardTitle: String): RecyclerView {
        fun title() = runCatching { page().requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }.getOrNull()?.let { list ->
            (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<TextView>(R.id.peopleCardTitle)?.takeIf { t -> t.text == cardTitle } }
        }
        host.awaitTrue("the card") { title() != null }
        title()!!.performClick()
        host.idle()
        return navHost().childFragmentManager.fragments.last().requireView().findViewById(R.id.recyclerView)!!
    }

    private fun RecyclerView.names() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    /** Opens the live discussion from the current page's row, as a tap does. */
    private fun ProgramCarouselActivity.openDiscussion(): View {
        host.awaitTrue("the discussion row") { runCatching { page().requireView().findViewById<View>(R.id.programDiscussion) }.getOrNull() != null }
        page().requireView().findViewById<View>(R.id.programDiscussion)!!.performClick()
        host.idle()
        return navHost().childFragmentManager.fragments.filterIsInstance<LiveDiscussionFragment>().single().requireView()
    }

    @Test
    fun aSessionsLiveDiscussionOpensFromItsDetailsWithItsChatAndItsVideo() {
        val view = openFromProgramList("Opening keynote").openDiscussion()

        host.awaitTrue("the chat") { view.findViewById<RecyclerView>(R.id.channelMessages)?.adapter?.itemCount == 2 }
        // Opening the discussion joined its chat.
        assertTrue("user-1" in host.component.chatsRepository.room("chat-live-1", null).blockingGet().participants.map { it.id })
        val page = shadowOf(view.findViewById<WebView>(R.id.playerWeb)!!).lastLoadDataWithBaseURL
        assertEquals("https://video.example.com/", page.baseUrl)
        assertTrue(page.data.contains("opening-keynote/live.m3u8"))
    }

    @Test
    fun theDiscussionsPlayerPlaysWhenThePageIsReadyPausesOnATapAndStopsWithTheScreen() {
        val details = openFromProgramList("Opening keynote")
        val view = details.openDiscussion()
        val web = view.findViewById<WebView>(R.id.playerWeb)!!
        val playerPage = shadowOf(web).getJavascriptInterface("PlayerProxy") as com.valsafen.android.internal.rd0.a
        val playPause = view.findViewById<ImageView>(R.id.playerPlayPause)!!
        fun icon() = shadowOf(playPause.drawable).createdFromResId

        // The page knows the stream (live, no length); the screen is in front, so it plays.
        playerPage.onMetadata(0, true)
        host.idle()
        assertEquals("playVideo(0);", shadowOf(web).lastEvaluatedJavascript)
        assertEquals(R.drawable.player_pause, icon())
        val playButton = view.findViewById<View>(R.id.playerPlay)!!
        assertEquals(View.VISIBLE, playButton.visibility)
        // The page reports that it plays: the play button goes.
        playerPage.onPlay()
        host.idle()
        assertEquals(View.GONE, playButton.visibility)

        playPause.performClick()
        assertEquals("pauseVideo();", shadowOf(web).lastEvaluatedJavascript)
        assertEquals(R.drawable.player_play, icon())
        playerPage.onPause()

        // Going up from the discussion stops the player for good.
        details.navHost().navController.navigateUp()
        host.idle()
        assertTrue(shadowOf(web).wasDestroyCalled())
    }

    @Test
    fun aTappedSessionOpensItsDetailsAndTheNextOneIsASwipeAway() {
        val details = openFromProgramList("Opening keynote")

        host.awaitTrue("the session") { details.pageText(R.id.programTitle) == "Opening keynote" }
        assertTrue(details.pageText(R.id.programTime)!!.isNotEmpty())
        assertEquals(listOf("Alan Turing"), details.people("Speakers"))
        assertEquals(listOf("Ada Lovelace"), details.people("Attendees"))

        details.carousel().requireView().findViewById<ViewPager2>(R.id.carouselPager)!!.setCurrentItem(1, false)
        host.awaitTrue("the next session") { details.pageText(R.id.programTitle) == "Robots at work" }
    }

    @Test
    fun theProgramListAndTheSessionPageShowTimesInTheEventsTimeZone() {
        val zone = java.util.TimeZone.getDefault()
        val locale = java.util.Locale.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        java.util.Locale.setDefault(java.util.Locale.UK)
        try {
            // The app started: the user's events are loaded (Tech Summit is in Europe/Paris).
            host.activity
            host.awaitTrue("the user's events") { host.component.eventsRepository.getCachedEvent("event-1") != null }

            val details = openFromProgramList("Opening keynote")
            val programList = controllers.first().get() as ProgramListActivity
            val list = firstPage(programList)
            assertEquals("10:00 - 11:00", row(list, "Opening keynote")!!.findViewById<TextView>(R.id.timeText)!!.text)
            host.awaitTrue("the session") { details.pageText(R.id.programTitle) == "Opening keynote" }
            assertTrue(details.pageText(R.id.programTime)!!, details.pageText(R.id.programTime)!!.contains("10:00 to 11:00"))
            assertEquals("Main hall", details.pageText(R.id.programPlace))
        } finally {
            java.util.TimeZone.setDefault(zone)
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun theSpeakersAndAttendeesCardsOpenTheSessionsPeopleWhoseRowsOpenThePerson() {
        val details = openFromProgramList("Opening keynote")

        val speakers = details.seeAll("Speakers")
        host.awaitTrue("the speakers") { speakers.names() == listOf("Alan Turing") }
        speakers.getChildAt(0).performClick()
        assertEquals(PeopleCarouselActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)

        details.navHost().navController.navigateUp()
        host.idle()
        val attendees = details.seeAll("Attendees")
        host.awaitTrue("the attendees") { attendees.names() == listOf("Ada Lovelace") }
    }

    private fun storedBookmark(sessionId: String) = host.component.apiClient.execute(
        "Session", "query Session { x }", org.json.JSONObject().put("sessionId", sessionId),
    ).getJSONObject("session").getBoolean("isBookmarked")

    @Test
    fun theSummarysBookmarkTakesABookmarkedSessionOutOfTheAgenda() {
        val details = openFromProgramList("Opening keynote")
        host.awaitTrue("the session") { details.pageText(R.id.programTitle) == "Opening keynote" }
        fun bookmark() = details.page().requireView().findViewById<SparkButton>(R.id.programBookmark)!!
        assertTrue(bookmark().isChecked)

        bookmark().performClick()

        host.awaitTrue("the stored bookmark") { !storedBookmark("session-1") }
        host.awaitTrue("the summary's bookmark") { !bookmark().isChecked }
    }

    @Test
    fun bookmarkingAnOverlappingSessionFromItsDetailsShowsTheConflictsAndStays() {
        val details = openFromProgramList("Robots at work")
        host.awaitTrue("the session") { details.pageText(R.id.programTitle) == "Robots at work" }

        details.page().requireView().findViewById<SparkButton>(R.id.programBookmark)!!.performClick()

        host.awaitTrue("the conflict sheet") {
            details.page().childFragmentManager.fragments.any { it is TimeConflictBottomSheetFragment }
        }
        assertTrue(details.page().requireView().findViewById<SparkButton>(R.id.programBookmark)!!.isChecked)
        assertTrue(storedBookmark("session-2"))
        // The program list behind the page follows the bookmark.
        val programList = controllers.first().get() as ProgramListActivity
        val list = firstPage(programList)
        host.awaitTrue("the list's bookmark") { row(list, "Robots at work")!!.findViewById<com.dravono.apps.core.ui.utils.SparkButton>(R.id.attendButton)!!.isChecked }
    }
}
