/*
 * Drives session details under Robolectric, mostly from the program list. A day page's row is
 * tapped, the recorded intent is started as the carousel activity, and that carousel's current
 * ProgramFragment is read through its views. Every activity started through start goes into
 * controllers, so tearDown can close them all and tests can reach earlier screens. Helpers wait on
 * the host until views appear, and wrap lookups in runCatching so a missing page reads as null. To
 * confirm that taps reached the store, the backend's state is read back through the app's API
 * client.
 */
package com.dravono.apps.feature.sessions.details

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.storedSessionBookmark
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.utils.SparkButton
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.ConflictSheetHost
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.sessions.rate.RateSessionFragment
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
    /**
     * Made fresh in setUp for each test. Tests reach the backend, the app component and the idle
     * and wait helpers through it.
     */
    private lateinit var host: ConflictSheetHost
    /**
     * Every activity this class starts, in start order. Tests use first() for the program list
     * that opened the details and last() for the most recent screen.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // A fresh host per test keeps one test's backend changes, sign-ins and bookmarks from
        // reaching the next.
        host = ConflictSheetHost()
    }

    @After
    fun tearDown() {
        // The started activities are closed first, then the host.
        closeScreens(controllers)
        host.close()
    }

    /**
     * Builds the activity for intent, records its controller, and runs setup so the instance is
     * created, started and resumed before it is returned.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /**
     * The cast fails for an activity that is not a FragmentActivity, and single() fails unless
     * there is exactly one NavHostFragment.
     */
    private fun Activity.navHost() =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    /** The program list's row of [title], scrolled into view. */
    private fun row(list: RecyclerView, title: String): View? = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        list.scrollToPosition(position)
        // Idling after each scroll lets the RecyclerView bind that position;
        // findViewHolderForAdapterPosition only finds bound holders. The result is null when no
        // row matches or the adapter is absent.
        host.idle()
        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.findViewById<TextView>(R.id.titleText)?.text == title }
    }

    /** The list of the program screen's page of [day] (0: the past session's day, 1: the keynote's; 3: a community's last), once it shows. */
    private fun dayPage(programList: Activity, day: Int = 1): RecyclerView {
        // The program screen must be the only fragment in the nav host's child manager, or
        // single() fails.
        val program = programList.navHost().childFragmentManager.fragments.single()
        val pager = program.requireView().findViewById<ViewPager2>(R.id.programPager)!!
        // Null until the pager's adapter has more than day pages. Once it does, the pager jumps to
        // day without animation and the page fragment is looked up by ViewPager2's tag, "f"
        // followed by the item id.
        fun page() = pager.adapter?.takeIf { it.itemCount > day }?.let {
            pager.setCurrentItem(day, false)
            program.childFragmentManager.findFragmentByTag("f" + it.getItemId(day))?.view
        }
        host.awaitTrue("the program's page") { page() != null }
        // The page's recycler view holds the session rows of that day.
        return page()!!.findViewById(R.id.recyclerView)!!
    }

    /**
     * Starts the program list for event-1 and taps the row titled title on the given day page. It
     * then starts the carousel activity the tap asked for. requireNotNull turns a tap that started
     * nothing into a clear failure.
     */
    private fun openFromProgramList(title: String, day: Int = 1): ProgramCarouselActivity {
        val programList = start(
            ProgramListActivity::class.java,
            ProgramListActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "view-1", ContentContext.Event("event-1"), "Program", 0xFF3366FF.toInt()),
        )
        val list = dayPage(programList, day)
        // Waiting on the row, not just the page, because the sessions load after the page shows.
        host.awaitTrue("the session rows") { row(list, title) != null }
        row(list, title)!!.performClick()
        val opened = requireNotNull(shadowOf(programList).nextStartedActivity) { "the tap opened nothing" }
        return start(ProgramCarouselActivity::class.java, opened)
    }

    /**
     * single() fails unless the nav host holds exactly one carousel fragment.
     */
    private fun ProgramCarouselActivity.carousel() =
        navHost().childFragmentManager.fragments.filterIsInstance<ProgramCarouselFragment>().single()

    private fun ProgramCarouselActivity.page(): ProgramFragment {
        val carousel = carousel()
        val pager = carousel.requireView().findViewById<ViewPager2>(R.id.carouselPager)!!
        // The current page is found through the same "f" plus item id tag ViewPager2 gives its
        // page fragments; the cast fails if another fragment holds that tag.
        return carousel.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem)) as ProgramFragment
    }

    /**
     * runCatching turns a page not yet created, or a view not yet inflated, into null, so
     * awaitTrue can poll this without failing.
     */
    private fun ProgramCarouselActivity.pageText(id: Int): String? =
        runCatching { page().requireView().findViewById<TextView>(id)?.text?.toString() }.getOrNull()

    /** The names of the people card titled [cardTitle] on the current page. */
    private fun ProgramCarouselActivity.people(cardTitle: String): List<String> {
        // Only attached children are read, so the card must be laid out on screen. A card that is
        // absent gives an empty list rather than a failure, and every row is expected to be a
        // TextView.
        val list = page().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.peopleCardTitle)?.text == cardTitle }
            ?.findViewById<LinearLayout>(R.id.peopleCardRows)
            ?.let { rows -> (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() } }
            .orEmpty()
    }

    /** Taps the title of the people card [cardTitle] on the current page, once it shows; the list of the screen it opened. */
    private fun ProgramCarouselActivity.seeAll(cardTitle: String): RecyclerView {
        // Null until the page's list shows a card with that title; polled below, then clicked once
        // found.
        fun title() = runCatching { page().requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }.getOrNull()?.let { list ->
            (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<TextView>(R.id.peopleCardTitle)?.takeIf { t -> t.text == cardTitle } }
        }
        host.awaitTrue("the card") { title() != null }
        title()!!.performClick()
        host.idle()
        // The screen the tap opened is taken to be the last fragment in the nav host's child
        // manager.
        return navHost().childFragmentManager.fragments.last().requireView().findViewById(R.id.recyclerView)!!
    }

    /**
     * Every child must be a TextView, or the cast fails.
     */
    private fun RecyclerView.names() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    /** Opens the live discussion from the current page's row, as a tap does. */
    private fun ProgramCarouselActivity.openDiscussion(): View {
        // Waits for the discussion row, which appears once the page's data has loaded.
        host.awaitTrue("the discussion row") { runCatching { page().requireView().findViewById<View>(R.id.programDiscussion) }.getOrNull() != null }
        page().requireView().findViewById<View>(R.id.programDiscussion)!!.performClick()
        host.idle()
        // single() fails unless exactly one LiveDiscussionFragment is in the nav host after the
        // click.
        return navHost().childFragmentManager.fragments.filterIsInstance<LiveDiscussionFragment>().single().requireView()
    }

    @Test
    fun aSessionsLiveDiscussionOpensFromItsDetailsWithItsChatAndItsVideo() {
        val view = openFromProgramList("Opening keynote").openDiscussion()

        // Two bound messages mean the discussion's chat history has loaded into the list.
        host.awaitTrue("the chat") { view.findViewById<RecyclerView>(R.id.channelMessages)?.adapter?.itemCount == 2 }
        // Opening the discussion joined its chat.
        assertTrue("user-1" in host.component.chatsRepository.room("chat-live-1", null).blockingGet().participants.map { it.id })
        // The player is loaded with loadDataWithBaseURL. The test checks the base URL and looks
        // for the stream path inside the loaded markup.
        val page = shadowOf(view.findViewById<WebView>(R.id.playerWeb)!!).lastLoadDataWithBaseURL
        assertEquals("https://video.example.com/", page.baseUrl)
        assertTrue(page.data.contains("opening-keynote/live.m3u8"))
    }

    @Test
    fun theDiscussionsPlayerPlaysWhenThePageIsReadyPausesOnATapAndStopsWithTheScreen() {
        val details = openFromProgramList("Opening keynote")
        val view = details.openDiscussion()
        val web = view.findViewById<WebView>(R.id.playerWeb)!!
        // The object registered as PlayerProxy is how the player page reports back. The test calls
        // its callbacks directly, as the page would, to move the player through its states.
        val playerPage = shadowOf(web).getJavascriptInterface("PlayerProxy") as com.valsafen.android.internal.rd0.a
        val playPause = view.findViewById<ImageView>(R.id.playerPlayPause)!!
        // createdFromResId tells which drawable resource the toggle shows, so the test can tell
        // the play icon from the pause icon.
        fun icon() = shadowOf(playPause.drawable).createdFromResId

        // The page knows the stream (live, no length); the screen is in front, so it plays.
        playerPage.onMetadata(0, true)
        host.idle()
        // With the screen in front, the metadata callback makes the app evaluate playVideo(0); in
        // the page, and the toggle shows pause.
        assertEquals("playVideo(0);", shadowOf(web).lastEvaluatedJavascript)
        assertEquals(R.drawable.player_pause, icon())
        val playButton = view.findViewById<View>(R.id.playerPlay)!!
        // The large play button stays visible until the page itself reports that it plays.
        assertEquals(View.VISIBLE, playButton.visibility)
        // The page reports that it plays: the play button goes.
        playerPage.onPlay()
        host.idle()
        assertEquals(View.GONE, playButton.visibility)

        playPause.performClick()
        // The tap sends pauseVideo(); and switches the icon to play at once, without an idle.
        assertEquals("pauseVideo();", shadowOf(web).lastEvaluatedJavascript)
        assertEquals(R.drawable.player_play, icon())
        // The page confirms the pause, so the player is paused before the screen goes.
        playerPage.onPause()

        // Going up from the discussion stops the player for good.
        details.navHost().navController.navigateUp()
        host.idle()
        // Leaving the discussion destroys its WebView rather than only pausing it.
        assertTrue(shadowOf(web).wasDestroyCalled())
    }

    @Test
    fun aTappedSessionOpensItsDetailsAndTheNextOneIsASwipeAway() {
        val details = openFromProgramList("Opening keynote")

        host.awaitTrue("the session") { details.pageText(R.id.programTitle) == "Opening keynote" }
        // Only checked as non-empty here; the exact format is covered by the time-zone tests.
        assertTrue(details.pageText(R.id.programTime)!!.isNotEmpty())
        assertEquals(listOf("Alan Turing"), details.people("Speakers"))
        assertEquals(listOf("Ada Lovelace"), details.people("Attendees"))

        // Index 1 is the next session in the carousel; setting it without animation is enough for
        // its page to be created.
        details.carousel().requireView().findViewById<ViewPager2>(R.id.carouselPager)!!.setCurrentItem(1, false)
        host.awaitTrue("the next session") { details.pageText(R.id.programTitle) == "Robots at work" }
    }

    /**
     * The home fragment inside the main activity's primary navigation fragment; single() fails
     * unless exactly one is there.
     */
    private fun communityHome() = host.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        .filterIsInstance<com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment>().single()

    /**
     * Measures and lays the group out at 1080 by 19200 pixels, so that a recycler view attaches
     * its rows and childCount counts them. The tall height lets rows far down the list attach too.
     */
    private fun com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment.shown(id: Int) =
        shownFragment!!.requireView().findViewById<android.view.ViewGroup>(id)!!.apply { measure(0, 0); layout(0, 0, 1080, 19200) }

    /** The Tech community, picked on [home], and its Community program, opened from its views. */
    private fun communityProgram(home: com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment): ProgramListActivity {
        // The seeded user belongs to one community, so one row is expected.
        host.awaitTrue("the communities") { home.shown(R.id.recyclerView).childCount == 1 }
        home.shown(R.id.recyclerView).getChildAt(0).performClick()
        host.idle()
        // The click swaps the shown fragment, so the wait checks the community screen itself as
        // well as its one view row.
        host.awaitTrue("the community's views") { home.shownFragment is com.dravono.apps.feature.community.details.CommunityFragment && home.shown(R.id.communityViews).childCount == 1 }
        home.shown(R.id.communityViews).getChildAt(0).performClick()
        host.idle()
        // The view's click only records an intent; the test starts the program list from it.
        return start(ProgramListActivity::class.java, shadowOf(host.activity).nextStartedActivity)
    }

    /** Runs [test] on a device in New York's zone (British English), then puts the zone and language back. */
    private fun onADeviceInNewYork(test: () -> Unit) {
        // The JVM defaults are saved first, and the finally block restores them even if test
        // fails, so later tests keep the original zone and locale.
        val zone = java.util.TimeZone.getDefault()
        val locale = java.util.Locale.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        // The UK locale gives 24-hour times such as 10:00 rather than a 12-hour form.
        java.util.Locale.setDefault(java.util.Locale.UK)
        try {
            test()
        } finally {
            java.util.TimeZone.setDefault(zone)
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun theProgramListAndTheSessionPageShowTimesInTheEventsTimeZone() {
        onADeviceInNewYork {
            // The app started: the user's events are loaded (Tech Summit is in Europe/Paris).
            host.activity
            // The event must be cached before any time is read, so that the screens have its zone
            // to format with.
            host.awaitTrue("the user's events") { host.component.eventsRepository.getCachedEvent("event-1") != null }

            val details = openFromProgramList("Opening keynote")
            // The program list is the first controller, started by openFromProgramList.
            val programList = controllers.first().get() as ProgramListActivity
            val list = dayPage(programList)
            // The keynote runs from 09:00 to 10:00 UTC (see the calendar test). In the event's
            // zone, one hour ahead on that day, it reads 10:00 - 11:00, while New York's zone
            // would give 04:00 - 05:00.
            assertEquals("10:00 - 11:00", row(list, "Opening keynote")!!.findViewById<TextView>(R.id.timeText)!!.text)
            host.awaitTrue("the session") { details.pageText(R.id.programTitle) == "Opening keynote" }
            // The message argument is the actual text, so a failure shows what was displayed.
            assertTrue(details.pageText(R.id.programTime)!!, details.pageText(R.id.programTime)!!.contains("10:00 to 11:00"))
            assertEquals("Main hall", details.pageText(R.id.programPlace))
        }
    }

    @Test
    fun aSessionOpenedFromItsCommunitysProgramShowsAllItsTimesInTheZoneItsEventHomeChose() {
        onADeviceInNewYork {
            // From the app's start: the Tech community and its Community program (Tech Summit is in Europe/Paris).
            host.component.eventAdRepository.a("event-1")
            val home = communityHome()
            val programList = communityProgram(home)
            // Waited on after the program list opens and before any time is read.
            host.awaitTrue("the user's events") { host.component.eventsRepository.getCachedEvent("event-1") != null }
            // Opening keynote's summary time and its first related session's (Robots at work's).
            fun keynoteTimes(): List<String> {
                // Runs twice, before and after the zone change. Each run opens a fresh carousel
                // from the same program list and returns the page's time and the first related
                // session's time. En dashes are turned into hyphens so both values compare in one
                // form.
                val list = dayPage(programList)
                host.awaitTrue("the session rows") { row(list, "Opening keynote") != null }
                row(list, "Opening keynote")!!.performClick()
                val details = start(ProgramCarouselActivity::class.java, shadowOf(programList).nextStartedActivity)
                host.awaitTrue("the related sessions") { details.card("Related sessions")?.texts(R.id.titleText)?.firstOrNull() == "Robots at work" }
                return listOf(details.pageText(R.id.programTime)!!, details.card("Related sessions")!!.texts(R.id.timeText).first().replace('–', '-'))
            }

            val inEventsZone = keynoteTimes()
            assertTrue(inEventsZone[0], inEventsZone[0].contains("10:00 to 11:00"))
            // The related session starts half an hour after the keynote: 09:30 UTC reads 10:30 -
            // 11:30 in the event's zone.
            assertEquals("10:30 - 11:30", inEventsZone[1])

            // Tech Summit's home, from the community's events: its times in the device's zone.
            host.awaitTrue("the community's events") { home.shown(R.id.eventsList).childCount == 3 }
            home.shown(R.id.eventsList).getChildAt(1).performClick()
            host.idle()
            fun zoneRow(text: String) = runCatching { home.shown(R.id.recyclerView) }.getOrNull()?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { (it as? TextView)?.text == text }
            }
            host.awaitTrue("Tech Summit's home") { home.shownFragment is com.dravono.apps.feature.community.event.details.EventFragment && zoneRow("Times in the event's time zone (Europe/Paris)") != null }
            // Tapping the row that names the event's zone switches the choice; the row then reads
            // Times in your time zone, which is awaited.
            zoneRow("Times in the event's time zone (Europe/Paris)")!!.performClick()
            host.awaitTrue("the device's zone chosen") { zoneRow("Times in your time zone") != null }

            val inDevicesZone = keynoteTimes()
            // After the switch both times move six hours back: 10:00 becomes 04:00 and 10:30
            // becomes 04:30, New York being five hours behind UTC on that day.
            assertTrue(inDevicesZone[0], inDevicesZone[0].contains("04:00 to 05:00"))
            assertEquals("04:30 - 05:30", inDevicesZone[1])
        }
    }

    @Test
    fun theSpeakersAndAttendeesCardsOpenTheSessionsPeopleWhoseRowsOpenThePerson() {
        val details = openFromProgramList("Opening keynote")

        val speakers = details.seeAll("Speakers")
        host.awaitTrue("the speakers") { speakers.names() == listOf("Alan Turing") }
        speakers.getChildAt(0).performClick()
        // A person's row starts the people carousel; only the class name of the recorded intent is
        // checked.
        assertEquals(PeopleCarouselActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)

        // Going up returns to the session page, so the attendees card can be tapped next.
        details.navHost().navController.navigateUp()
        host.idle()
        val attendees = details.seeAll("Attendees")
        host.awaitTrue("the attendees") { attendees.names() == listOf("Ada Lovelace") }
    }

    private fun storedBookmark(sessionId: String) = storedSessionBookmark(host.component.apiClient, sessionId)

    @Test
    fun theSummarysBookmarkTakesABookmarkedSessionOutOfTheAgenda() {
        val details = openFromProgramList("Opening keynote")
        host.awaitTrue("the session") { details.pageText(R.id.programTitle) == "Opening keynote" }
        fun bookmark() = details.page().requireView().findViewById<SparkButton>(R.id.programBookmark)!!
        // The keynote starts out bookmarked, so the first tap removes the bookmark.
        assertTrue(bookmark().isChecked)

        bookmark().performClick()

        // The store and the button are awaited separately, since either may change first.
        host.awaitTrue("the stored bookmark") { !storedBookmark("session-1") }
        host.awaitTrue("the summary's bookmark") { !bookmark().isChecked }
    }

    @Test
    fun bookmarkingAnOverlappingSessionFromItsDetailsShowsTheConflictsAndStays() {
        val details = openFromProgramList("Robots at work")
        host.awaitTrue("the session") { details.pageText(R.id.programTitle) == "Robots at work" }

        // Bookmarking this session makes it overlap the keynote, which is already in the agenda,
        // so the conflict sheet opens as a child of the page.
        details.page().requireView().findViewById<SparkButton>(R.id.programBookmark)!!.performClick()

        host.awaitTrue("the conflict sheet") {
            details.page().childFragmentManager.fragments.any { it is TimeConflictBottomSheetFragment }
        }
        // The conflict sheet does not undo the bookmark: the button stays checked and the store
        // keeps it.
        assertTrue(details.page().requireView().findViewById<SparkButton>(R.id.programBookmark)!!.isChecked)
        assertTrue(storedBookmark("session-2"))
        // The program list behind the page follows the bookmark.
        val programList = controllers.first().get() as ProgramListActivity
        val list = dayPage(programList)
        // row scrolls the list to find the session, and the wait covers the list catching up with
        // the page's bookmark.
        host.awaitTrue("the list's bookmark") { row(list, "Robots at work")!!.findViewById<com.dravono.apps.core.ui.utils.SparkButton>(R.id.attendButton)!!.isChecked }
    }

    // region registration, calendar, share, place and conflict (issue 51)
    private fun ProgramCarouselActivity.pageView(id: Int): View? = runCatching { page().requireView().findViewById<View>(id) }.getOrNull()

    /**
     * Waits until the view is visible, naming it by its resource entry name in the wait's
     * description. It then clicks and idles so the work the click started can run.
     */
    private fun ProgramCarouselActivity.tap(id: Int) {
        host.awaitTrue("the page's ${resources.getResourceEntryName(id)}") { pageView(id)?.visibility == View.VISIBLE }
        pageView(id)!!.performClick()
        host.idle()
    }

    /**
     * The Session query answers for the signed-in user, so fields such as isRegistered depend on
     * who is signed in when it is called.
     */
    private fun storedSession(sessionId: String) = host.component.apiClient.execute(
        "Session", "query Session { x }", org.json.JSONObject().put("sessionId", sessionId),
    ).getJSONObject("session")

    /**
     * Switches the signed-in user on the same backend and app component, so later screens and
     * calls act as that user.
     */
    private fun signIn(userId: String, email: String) =
        com.dravono.apps.android.signInSeedUser(host.backend, host.component, com.dravono.apps.data.model.SelfUser(userId), email)

    @Test
    fun aUserTakesTheLastSeatTheNextOneJoinsTheWaitingListAndTheSeatGoesBack() {
        // The session starts with one seat left. Taking it raises seatsTaken to 2, so it has two
        // seats in all; giving it back returns to 1 taken and 1 seat left.
        val ada = openFromProgramList("Sensors in the field")
        host.awaitTrue("the seats left") { ada.pageText(R.id.programSeats) == "1 seat left" }
        assertTrue(ada.pageText(R.id.programMainButton)!!.startsWith("Register"))
        assertEquals(View.GONE, ada.pageView(R.id.programUnregister)!!.visibility)

        ada.tap(R.id.programMainButton)
        host.awaitTrue("the taken seat") { ada.pageText(R.id.programSeats) == "0 seats left" }
        assertEquals(listOf(2, true), storedSession("session-3").let { listOf(it.getInt("seatsTaken"), it.getBoolean("isRegistered")) })
        // Once registered, the main action is hidden and the separate unregister view takes over.
        assertEquals(View.GONE, ada.pageView(R.id.programMainButton)!!.visibility)

        // Katherine, in the same run, finds no seat left: the action puts her on the waiting list.
        signIn("user-4", "katherine@example.com")
        val katherine = openFromProgramList("Sensors in the field")
        host.awaitTrue("no seat left") { katherine.pageText(R.id.programSeats) == "0 seats left" }
        // With no seat left, the same main button joins the waiting list instead of registering.
        katherine.tap(R.id.programMainButton)
        host.awaitTrue("the waiting list") { storedSession("session-3").getBoolean("isWaiting") }
        host.awaitTrue("the action gone") { katherine.pageView(R.id.programMainButton)?.visibility == View.GONE }

        // Ada gives her seat back.
        signIn("user-1", "ada@example.com")
        // A new carousel, opened after signing back in, shows the first user's registration.
        val again = openFromProgramList("Sensors in the field")
        again.tap(R.id.programUnregister)
        host.awaitTrue("the seat given back") { again.pageText(R.id.programSeats) == "1 seat left" }
        assertEquals(listOf(1, false), storedSession("session-3").let { listOf(it.getInt("seatsTaken"), it.getBoolean("isRegistered")) })
    }

    @Test
    fun theStoreRefusesASeatThatWentSinceThePageOpenedAndThePageThenOffersTheWaitingList() {
        // The first user's token is kept before switching users, so the seat can be taken as that
        // user while the second user's page stays as it was.
        val adasToken = host.component.accessRepository.authToken
        signIn("user-4", "katherine@example.com")
        val katherine = openFromProgramList("Sensors in the field")
        host.awaitTrue("the seat left") { katherine.pageText(R.id.programSeats) == "1 seat left" }
        // Ada takes the last seat; Katherine's page is not refreshed.
        host.component.apiClient.execute(
            "RegisterForSession", "mutation RegisterForSession { x }", org.json.JSONObject().put("sessionId", "session-3"), adasToken,
        )

        // The page still shows one seat, so the tap tries to register and the backend refuses.
        katherine.tap(R.id.programMainButton)

        host.awaitTrue("the refusal") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "No seat is left in this session" }
        // After the refusal the page refreshes to 0 seats left, and its main button then joins the
        // waiting list.
        host.awaitTrue("no seat left") { katherine.pageText(R.id.programSeats) == "0 seats left" }
        assertEquals(false, storedSession("session-3").getBoolean("isRegistered"))
        katherine.tap(R.id.programMainButton)
        host.awaitTrue("the waiting list") { storedSession("session-3").getBoolean("isWaiting") }
    }

    @Test
    fun offlineARegisterThatReachesNoBackendShowsTheNoConnectionText() {
        val ada = openFromProgramList("Sensors in the field")
        host.awaitTrue("the seat left") { ada.pageText(R.id.programSeats) == "1 seat left" }
        // The device goes offline: no request reaches the backend.
        com.dravono.apps.android.deviceOnline(false)
        host.backend.close()

        ada.tap(R.id.programMainButton)

        host.awaitTrue("the no-connection text") {
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "No connection. Check your internet connection and try again."
        }
    }

    @Test
    fun addToCalendarHandsTheSessionsTitleTimesAndPlaceToTheCalendar() {
        val details = openFromProgramList("Opening keynote")

        details.tap(R.id.programAddToCalendar)

        val intent = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals("Opening keynote", intent.getStringExtra(android.provider.CalendarContract.Events.TITLE))
        assertEquals("Main hall", intent.getStringExtra(android.provider.CalendarContract.Events.EVENT_LOCATION))
        // Begin and end are the epoch milliseconds of 09:00 and 10:00 UTC, the keynote's hour;
        // getLongExtra falls back to 0 if either is missing.
        assertEquals(
            listOf("2027-03-10T09:00:00Z", "2027-03-10T10:00:00Z").map { java.time.Instant.parse(it).toEpochMilli() },
            listOf(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, android.provider.CalendarContract.EXTRA_EVENT_END_TIME).map { intent.getLongExtra(it, 0) },
        )
    }

    @Test
    fun theShareButtonSharesTheSessionsLink() {
        val details = openFromProgramList("Opening keynote")

        // programInfo is the share action; it starts a chooser whose EXTRA_INTENT wraps the send
        // intent carrying the link.
        details.tap(R.id.programInfo)

        val chooser = shadowOf(details).nextStartedActivity
        val send = androidx.core.content.IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        // The link is the web base URL followed by /events/, the event id, /sessions/ and the
        // session id.
        assertEquals(
            "${com.valsafen.android.internal.la0.Endpoints.webUrl}/events/event-1/sessions/session-1",
            send.getStringExtra(Intent.EXTRA_TEXT),
        )
    }

    @Test
    fun aPlaceTheVenueMapKnowsOpensTheMapAtIt() {
        // blockingFirst waits for the first emission, so this call completes before the page
        // opens.
        host.component.eventsRepository.g("event-1", null).blockingFirst()
        val details = openFromProgramList("Opening keynote")

        details.tap(R.id.programPlaceMap)

        val intent = shadowOf(details).nextStartedActivity
        // The place row starts the indoor map screen with a parcelable of map parameters.
        assertEquals(com.dravono.apps.maps.MapIndoorsActivity::class.java.name, intent.component!!.className)
        val map = androidx.core.content.IntentCompat.getParcelableExtra(intent, "mapParameters", com.valsafen.android.internal.mapparams.MapParameters::class.java)!!
        assertEquals(listOf("venue-1", com.valsafen.android.internal.t20.d.c("Main hall")), listOf(map.mapId, map.highlight))
    }

    @Test
    fun twoOverlappingSessionsInTheAgendaShowTheMarkerWhichOpensTheConflicts() {
        // The keynote is bookmarked in the seed. Bookmarking this session through the backend
        // beforehand puts two overlapping sessions in the agenda before the page opens.
        host.component.apiClient.execute(
            "SetSessionBookmark", "mutation SetSessionBookmark { x }", org.json.JSONObject().put("sessionId", "session-2").put("bookmarked", true),
        )
        val details = openFromProgramList("Robots at work")
        host.awaitTrue("the session") { details.pageText(R.id.programTitle) == "Robots at work" }

        details.tap(R.id.programTimeConflict)

        // The marker opens the same conflict sheet as a bookmark tap, as a child of the page.
        host.awaitTrue("the conflict sheet") { details.page().childFragmentManager.fragments.any { it is TimeConflictBottomSheetFragment } }
        details.carousel().requireView().findViewById<ViewPager2>(R.id.carouselPager)!!.setCurrentItem(0, false)
        // Swiping back to index 0 shows the keynote, which carries the marker too, since the
        // overlap concerns both sessions.
        host.awaitTrue("the keynote's marker") { details.pageText(R.id.programTitle) == "Opening keynote" && details.pageView(R.id.programTimeConflict)?.visibility == View.VISIBLE }
    }

    /**
     * Null while the page has no player row; the nullable cast accepts that.
     */
    private fun ProgramCarouselActivity.playerWeb() = pageView(R.id.playerWeb) as WebView?

    @Test
    fun aSessionsStreamPlaysInThePagesFirstRowWhichPausesWhenThePageStopsAndGoesOnFromThere() {
        val details = openFromProgramList("Opening keynote")
        // The player is the page's first row, so it shows once the page has bound.
        host.awaitTrue("the player row") { details.playerWeb() != null }
        val web = details.playerWeb()!!
        val loaded = shadowOf(web).lastLoadDataWithBaseURL
        assertTrue(loaded.data.contains("opening-keynote/live.m3u8"))
        val playerPage = shadowOf(web).getJavascriptInterface("PlayerProxy") as com.valsafen.android.internal.rd0.a

        // The page knows the stream; the page is in front, so it plays.
        playerPage.onMetadata(0, true)
        host.idle()
        // With the page in front, the metadata callback makes the app evaluate playVideo(1);.
        assertEquals("playVideo(1);", shadowOf(web).lastEvaluatedJavascript)
        playerPage.onPlay()
        host.idle()

        // Pausing and stopping the carousel activity sends pauseVideo(); to the player.
        controllers.last().pause().stop()
        assertEquals("pauseVideo();", shadowOf(web).lastEvaluatedJavascript)
        playerPage.onPause()
        // Back in front, it goes on where it was, without loading the stream again.
        controllers.last().start().resume()
        host.idle()
        assertEquals("playVideo(1);", shadowOf(web).lastEvaluatedJavascript)
        // Identity comparison: the same load record means loadDataWithBaseURL was not called
        // again.
        assertTrue(loaded === shadowOf(web).lastLoadDataWithBaseURL)

        // Leaving the page while it plays keeps it playing in picture-in-picture, where the device has it.
        playerPage.onPlay()
        // Picture-in-picture needs the device feature, which is switched on just before back is
        // pressed while the player plays.
        shadowOf(details.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        details.onBackPressedDispatcher.onBackPressed()
        host.idle()
        assertTrue(details.isInPictureInPictureMode)
    }

    @Test
    fun anEndedSessionsReplayPlaysItsRecordingInThePlayerRow() {
        // Day 0 holds the session that has already ended.
        val details = openFromProgramList("Welcome reception", day = 0)
        host.awaitTrue("the session") { details.pageText(R.id.programTitle) == "Welcome reception" }
        // An ended session shows no player until its replay is asked for.
        assertEquals(null, details.playerWeb())

        details.tap(R.id.programMainButton)

        host.awaitTrue("the player row") { details.playerWeb() != null }
        // The recording is served by the test backend, so the expected path is built from
        // host.backend.url().
        assertTrue(shadowOf(details.playerWeb()!!).lastLoadDataWithBaseURL.data.contains("${host.backend.url()}/media/session-past.mp4"))
        // Once the replay plays, the main button that started it is hidden.
        assertEquals(View.GONE, details.pageView(R.id.programMainButton)!!.visibility)
    }
    // endregion

    /** The rating row of the current page, once it shows. */
    private fun ProgramCarouselActivity.ratingRow(): View? =
        runCatching { page().requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }.getOrNull()?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<RatingBar>(R.id.rating) != null }
        }

    /** The signed-in user's rating of [sessionId] as the store keeps it. */
    private fun storedRating(sessionId: String) = host.component.apiClient.execute(
        "Session", "query Session { x }", org.json.JSONObject().put("sessionId", sessionId),
    ).getJSONObject("session").getJSONObject("rating")

    /**
     * Only an ended session has a rating row. Its tap opens the rating screen in the carousel's
     * nav host, which refuses zero stars and sends a chosen value to the store.
     */
    @Test
    fun anEndedSessionsRatingRowOpensTheRatingScreenWhichRefusesNoStarsAndKeepsTheUsersRating() {
        val details = openFromProgramList("Welcome reception", day = 0)
        host.awaitTrue("the rating row") { details.ratingRow() != null }
        // No rating is stored yet, so the row shows 0 stars.
        assertEquals(0f, details.ratingRow()!!.findViewById<RatingBar>(R.id.rating)!!.rating)

        details.ratingRow()!!.performClick()
        host.idle()
        val screen = details.navHost().childFragmentManager.fragments.filterIsInstance<RateSessionFragment>().single().requireView()
        val send = screen.findViewById<View>(R.id.rateSessionSend)!!
        // With no star picked, sending is refused on the screen and nothing reaches the store.
        send.performClick()
        assertEquals("Pick 1 to 5 stars first.", screen.findViewById<TextView>(R.id.rateSessionError)!!.text.toString())
        assertTrue(storedRating("session-past").isNull("value"))

        // The rating is set on the RatingBar directly, as a drag to four stars would.
        screen.findViewById<RatingBar>(R.id.rateSessionStars)!!.rating = 4f
        send.performClick()

        host.awaitTrue("the stored rating") { !storedRating("session-past").isNull("value") }
        assertEquals(4.0, storedRating("session-past").getDouble("value"), 0.0)
        // After the store accepts 4, the page's row follows and shows 4 stars.
        host.awaitTrue("the page's rating") { details.ratingRow()?.findViewById<RatingBar>(R.id.rating)?.rating == 4f }
    }

    @Test
    fun aSessionNotYetEndedHasNoRatingRow() {
        val details = openFromProgramList("Opening keynote")
        host.awaitTrue("the session") { details.pageText(R.id.programTitle) == "Opening keynote" }
        // The keynote has not ended, so its page has no RatingBar row.
        assertEquals(null, details.ratingRow())
    }

    /** The list of the current page's card titled [title], once it shows. */
    private fun ProgramCarouselActivity.card(title: String): RecyclerView? = runCatching {
        // Null while the page or the card is missing; only attached rows are searched, so the card
        // must be laid out on screen.
        val list = page().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.linkedCardTitle)?.text == title }?.findViewById<RecyclerView>(R.id.linkedCardList)
    }.getOrNull()

    /**
     * Every row must hold a TextView with id, or the !! fails.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }


    @Test
    fun aSessionsPageListsItsRelatedSessionsAndTheExhibitorsWhoseBoxBookmarksAndWhosePageOpensInTheEvent() {
        val details = openFromProgramList("Opening keynote")
        // The keynote lists two related sessions in this order; index 1 is opened next.
        host.awaitTrue("the related sessions") { details.card("Related sessions")?.texts(R.id.titleText) == listOf("Robots at work", "Closing panel") }

        details.card("Related sessions")!!.getChildAt(1).performClick()
        // A related row starts another carousel activity through an intent, not a page of the same
        // carousel.
        val related = start(ProgramCarouselActivity::class.java, shadowOf(details).nextStartedActivity)
        host.awaitTrue("the related session's page") { related.pageText(R.id.programTitle) == "Closing panel" }

        // See all replaces the page in the details' nav host with the linked program list, which
        // shows the same two sessions.
        details.pageView(R.id.linkedCardSeeAll)!!.performClick()
        host.awaitTrue("all related sessions") {
            // The cast inside runCatching gives null until the last fragment is the linked list.
            runCatching { details.navHost().childFragmentManager.fragments.last() as com.dravono.apps.feature.sessions.linked.LinkedProgramListFragment }.getOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.texts(R.id.titleText) == listOf("Robots at work", "Closing panel")
        }

        // A second program list and carousel are started for the session with exhibitors; the
        // earlier screens stay open until tearDown.
        val robots = openFromProgramList("Robots at work")
        host.awaitTrue("the session's exhibitors") { robots.card("Exhibitors")?.texts(R.id.exhibitorName) == listOf("Acme Robotics") }
        robots.card("Exhibitors")!!.getChildAt(0).findViewById<View>(R.id.exhibitorBookmark)!!.performClick()
        host.awaitTrue("the stored exhibitor bookmark") {
            host.component.apiClient.execute("Exhibitor", "query Exhibitor { x }", org.json.JSONObject().put("exhibitorId", "exhibitor-1"))
                .getJSONObject("exhibitor").getBoolean("isBookmarked")
        }
        // The backend's stored bookmark is awaited first, then the box in the card.
        host.awaitTrue("the box") { robots.card("Exhibitors")!!.getChildAt(0).findViewById<android.widget.CheckBox>(R.id.exhibitorBookmark)!!.isChecked }

        robots.card("Exhibitors")!!.getChildAt(0).performClick()
        // Acme's page opens in the session's event (Ada is Acme's only team member, so it offers her no meeting).
        val opened = shadowOf(robots).nextStartedActivity
        // The exhibitor's page is opened for the session's event; eventId is checked before the
        // test starts the screen.
        assertEquals("event-1", opened.getStringExtra("eventId"))
        val acme = start(com.dravono.apps.feature.exhibitors.ExhibitorsActivity::class.java, opened)
        host.awaitTrue("Acme's page") { acme.window.decorView.findViewById<TextView>(R.id.exhibitorName)?.text == "Acme Robotics" }
    }

    @Test
    fun aSessionsDocumentOpensInTheAppAndDownloadsToItsFilesAndItsImageOpensInTheDialog() {
        val details = openFromProgramList("Opening keynote")
        host.awaitTrue("the document") { (details.pageView(R.id.documentTitle) as? TextView)?.text == "Keynote slides" }

        details.pageView(R.id.documentTitle)!!.performClick()
        val browser = shadowOf(details).nextStartedActivity
        assertEquals(com.dravono.apps.core.ui.web.web.WebViewActivity::class.java.name, browser.component?.className)
        val url = browser.getStringExtra("url")!!
        assertTrue(url, url.endsWith("/files/session-1/keynote-slides.pdf"))
        // Opening the document is counted in the backend; the count reaches 1 after this single
        // open.
        host.awaitTrue("the stored opening") {
            host.component.apiClient.execute("Session", "query Session { x }", org.json.JSONObject().put("sessionId", "session-1"))
                .getJSONObject("session").getJSONArray("documents").getJSONObject(0).getInt("openCount") == 1
        }

        details.pageView(R.id.documentDownload)!!.performClick()
        val downloads = shadowOf(details.getSystemService(android.app.DownloadManager::class.java))
        // Takes the first request found among ids 0 through requestCount of the shadow
        // DownloadManager.
        val request = shadowOf((0L..downloads.requestCount).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(url, request.uri.toString())
        val files = details.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)!!
        // The file is saved in the app's external Downloads folder under the document's file name.
        assertEquals(java.io.File(files, "keynote-slides.pdf").path, request.destination.path)

        details.pageView(R.id.sessionImage)!!.performClick()
        host.idle()
        // The session image opens in a dialog fragment inside the page.
        assertTrue(details.page().childFragmentManager.fragments.any { it is com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment })
    }

    @Test
    fun bookmarkingAnOverlappingSessionFromTheRelatedSessionsListShowsTheConflictsAndThePageFollows() {
        val details = openFromProgramList("Opening keynote")
        host.awaitTrue("the related sessions") { details.card("Related sessions")?.texts(R.id.titleText)?.isNotEmpty() == true }
        details.pageView(R.id.linkedCardSeeAll)!!.performClick()
        fun linked() = runCatching { details.navHost().childFragmentManager.fragments.last() as com.dravono.apps.feature.sessions.linked.LinkedProgramListFragment }.getOrNull()
        host.awaitTrue("the list") { linked()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.texts(R.id.titleText)?.firstOrNull() == "Robots at work" }

        // The first row of the linked list is the session that overlaps the keynote; its attend
        // button bookmarks it.
        linked()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).findViewById<SparkButton>(R.id.attendButton)!!.performClick()

        // The conflict sheet opens as a child of the linked list, not of the page.
        host.awaitTrue("the conflict sheet") { linked()!!.childFragmentManager.fragments.any { it is TimeConflictBottomSheetFragment } }
        assertTrue(storedBookmark("session-2"))
        // Back on the session page, its related sessions show the new bookmark.
        details.navHost().navController.navigateUp()
        host.idle()
        // After going up, the page's related-sessions card must show the same bookmark, checked on
        // the one row with that title.
        host.awaitTrue("the page's row") {
            val rows = details.card("Related sessions") ?: return@awaitTrue false
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.titleText)!!.text == "Robots at work" }.findViewById<SparkButton>(R.id.attendButton)!!.isChecked
        }
    }
    @Test
    fun aSessionsDescriptionShowsUnderItsSummaryAndItsLinkOpensItsAddress() {
        val details = openFromProgramList("Opening keynote")
        fun rows() = runCatching { details.page().requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }.getOrNull()
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        fun description() = rows().firstOrNull { (it as? TextView)?.text?.startsWith("The year ahead") == true } as TextView?
        host.awaitTrue("the description") { description() != null }
        // The description row sits right after the row holding programTitle: its index is the
        // title row's index plus one.
        assertEquals(rows().indexOfFirst { it.findViewById<View>(R.id.programTitle) != null } + 1, rows().indexOf(description()))

        // A tap on the link's text.
        val text = description()!!
        val spans = text.text as android.text.Spannable
        // single() fails unless the description holds exactly one URL span.
        val link = spans.getSpans(0, spans.length, android.text.style.URLSpan::class.java).single()
        // Three characters into the link, so the touch falls inside the span rather than on its
        // edge.
        val offset = spans.getSpanStart(link) + 3
        val line = text.layout.getLineForOffset(offset)
        // x is the offset's horizontal position plus the left padding; y is the middle of its line
        // plus the top padding, both in the view's own coordinates.
        val x = text.layout.getPrimaryHorizontal(offset) + text.totalPaddingLeft
        val y = (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f + text.totalPaddingTop
        val time = android.os.SystemClock.uptimeMillis()
        // A lone ACTION_UP over the span is passed to the text's movement method, which opens the
        // link through a VIEW intent.
        text.movementMethod.onTouchEvent(text, spans, android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_UP, x, y, 0))

        val opened = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://notes.example.org/keynote", opened.dataString)
    }

    @Test
    fun aSessionShownInItsCommunitysProgramOffersItsEventWhichOpensInTheEventHome() {
        // From the app's start: the Tech community, its Community program, Robot vision (a Robotics Forum session) on its last day.
        val programList = communityProgram(communityHome())
        // Index 3 is the program's last day, where the other event's session is listed.
        val list = dayPage(programList, 3)
        host.awaitTrue("the session rows") { row(list, "Robot vision") != null }
        row(list, "Robot vision")!!.performClick()
        val details = start(ProgramCarouselActivity::class.java, shadowOf(programList).nextStartedActivity)
        fun eventRow() = runCatching { details.page().requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }.getOrNull()?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { (it as? TextView)?.text == "Robotics Forum" }
        }
        // The page shows the session's event as a plain text row with the event's name.
        host.awaitTrue("the session's event") { eventRow() != null }

        eventRow()!!.performClick()

        val link = shadowOf(details).nextStartedActivity
        // The event row starts a deep link for event-3 rather than a screen; the test hands that
        // link to MainActivity.
        assertEquals("dravono://event/event-3", link.dataString)
        val main = start(com.dravono.apps.android.ui.main.MainActivity::class.java, link)
        host.idle()
        // The main activity shows the event's home after handling the link.
        assertTrue(main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.any { it is com.dravono.apps.feature.community.event.details.EventFragment })
    }
}
