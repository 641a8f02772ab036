/*
 * Drives the exhibitor screens through a CatalogHost, which starts activities and exposes the
 * backend and the app component. Most tests reach the visible exhibitor page by going from the
 * activity's single nav host to its ExhibitorsCarouselFragment, and then to the resumed
 * ExhibitorFragment for the pager's current item. Content loads asynchronously, so every check
 * polls with awaitTrue, often wrapped in runCatching while the page does not yet exist. Started
 * screens are checked through Robolectric shadows, and stored state is checked by querying the
 * backend through apiClient, sometimes after signing in as another seed user.
 */
package com.dravono.apps.feature.exhibitors

import android.content.Intent
import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.android.R
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.composeTexts
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.data.model.SelfUser
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext
import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment
import com.dravono.apps.feature.exhibitors.list.ExhibitorListContext
import com.dravono.apps.feature.exhibitors.members.ExhibitorMembersFragment
import com.dravono.apps.feature.exhibitors.places.ExhibitorLocationListFragment
import com.dravono.apps.feature.exhibitors.program.ExhibitorProgramFragment
import com.dravono.apps.feature.exhibitors.products.ExhibitorProductsFragment
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.items.details.ProductCarouselActivity
import com.dravono.apps.feature.myvisits.meet.invitation.MeetingRequestParticipantsFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Exhibitor details: opened from the directory, swiped through, bookmarked. */
@RunWith(RobolectricTestRunner::class)
class ExhibitorDetailsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host, which tearDown
     * closes.
     */
    private val host = CatalogHost()

    /**
     * Runs after every test, including failed ones, so no host stays open into the next test.
     */
    @After
    fun tearDown() = host.close()

    /** The exhibitors' pages of event-1, opened on the one at [index]. */
    private fun open(exhibitorIds: List<String>, index: Int): ExhibitorsActivity = host.start(
        ExhibitorsActivity::class.java,
        ExhibitorsActivity.buildIntent(
            host.component.application,
            ExhibitorsActivity.wrapFactory(ExhibitorFragmentFactory.newFactory(ExhibitorCarouselContext.Event("event-1"), exhibitorIds, index)),
            "event-1",
        ),
    )

    /**
     * single() throws unless the activity holds exactly one fragment, so this helper only works
     * while nothing else is added to the activity's own manager.
     */
    private fun ExhibitorsActivity.navHost() = supportFragmentManager.fragments.single()

    private fun ExhibitorsActivity.page(): ExhibitorFragment {
        // The carousel sits inside the nav host; filtering by type skips any other child
        // fragments.
        val carousel = navHost().childFragmentManager.fragments.filterIsInstance<ExhibitorsCarouselFragment>().single()
        val pager = carousel.requireView().requireViewById<ViewPager2>(R.id.carouselPager)
        // ViewPager2's fragment adapter tags each page "f" plus its item id. Matching that tag to
        // the current item, and requiring it to be resumed, picks the visible page instead of an
        // offscreen neighbour.
        return carousel.childFragmentManager.fragments.filterIsInstance<ExhibitorFragment>()
            .single { it.isResumed && carousel.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem)) === it }
    }

    /**
     * Throws if the view or id is missing, which the runCatching waits below treat as "not yet".
     */
    private fun ExhibitorFragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    @Test
    fun aTappedExhibitorOpensItsDetailsAndTheNextOneIsASwipeAway() {
        // Opens the directory list through createIntent, unlike open(), which starts straight on
        // the carousel.
        val activity = host.start(
            ExhibitorsActivity::class.java,
            ExhibitorsActivity.createIntent(host.component.application, "view-exhibitors", ExhibitorListContext.Event("event-1"), "Exhibitors", Color.RED),
        )
        val directory = activity.navHost().childFragmentManager.fragments.single()
        // The directory puts its list in a child fragment tagged "content".
        val list = directory.childFragmentManager.findFragmentByTag("content")!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Waits until three rows are bound, so every directory row exists before one is looked up
        // by name.
        host.awaitTrue("the exhibitors") { host.rows(activity, list).size == 3 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.requireViewById<TextView>(R.id.exhibitorName).text == "Bright Sensors" }.performClick()

        // page() throws until the carousel and its page exist, so runCatching turns those failures
        // into false and the wait goes on.
        host.awaitTrue("the details") { runCatching { activity.page().text(R.id.exhibitorName) == "Bright Sensors" }.getOrDefault(false) }
        assertEquals("Hall B, 3", activity.page().text(R.id.exhibitorBooth))
        assertEquals("Lidar and depth sensors", activity.page().text(R.id.exhibitorDescription))

        val carousel = activity.navHost().childFragmentManager.fragments.filterIsInstance<ExhibitorsCarouselFragment>().single()
        // Jumps to item 2 without animation; the test expects Cobot Works there, the row after
        // Bright Sensors, so the carousel holds the directory's order.
        carousel.requireView().requireViewById<ViewPager2>(R.id.carouselPager).setCurrentItem(2, false)
        host.awaitTrue("the next exhibitor") { runCatching { activity.page().text(R.id.exhibitorName) == "Cobot Works" }.getOrDefault(false) }
    }

    @Test
    fun theBackButtonLeadsFromTheTeamToTheExhibitorAndThenToTheDirectory() {
        val activity = host.start(
            ExhibitorsActivity::class.java,
            ExhibitorsActivity.createIntent(host.component.application, "view-exhibitors", ExhibitorListContext.Event("event-1"), "Exhibitors", Color.RED),
        )
        val list = activity.navHost().childFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("content")!!
            .requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        host.awaitTrue("the exhibitors") { host.rows(activity, list).size == 3 }
        // Row 1 is Bright Sensors, as the next wait expects.
        list.getChildAt(1).performClick()
        host.awaitTrue("the details") { runCatching { activity.page().text(R.id.exhibitorName) == "Bright Sensors" }.getOrDefault(false) }
        activity.page().requireView().requireViewById<Button>(R.id.exhibitorMembersButton).performClick()
        // Lets the team screen's transaction settle before going back.
        host.idle()

        // The first back pops only the team screen and returns to the same exhibitor page; the
        // second back returns to the directory without finishing the activity.
        activity.onBackPressed()
        host.awaitTrue("the exhibitor again") { runCatching { activity.page().text(R.id.exhibitorName) == "Bright Sensors" }.getOrDefault(false) }
        activity.onBackPressed()
        host.idle()
        assertTrue(activity.navHost().childFragmentManager.fragments.single() is com.dravono.apps.feature.exhibitors.list.ExhibitorsFragment)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun bookmarkingFromTheDetailsKeepsItInTheStore() {
        // A carousel of two exhibitors, opened on the first, which is Acme Robotics.
        val activity = open(listOf("exhibitor-1", "exhibitor-3"), 0)
        host.awaitTrue("the details") { runCatching { activity.page().text(R.id.exhibitorName) == "Acme Robotics" }.getOrDefault(false) }
        // The header row counts the exhibitor's two places, and its main button is the bookmark.
        assertEquals("2 locations", activity.page().text(R.id.exhibitorBooth))
        assertTrue(activity.page().text(R.id.exhibitorMainButton).endsWith("Bookmark"))
        // After the label turns to "Bookmarked", the backend is queried directly, so the flag must
        // be stored on the server and not only shown in the UI.
        activity.page().requireView().requireViewById<Button>(R.id.exhibitorMainButton).performClick()
        host.awaitTrue("the bookmark") { activity.page().text(R.id.exhibitorMainButton).endsWith("Bookmarked") }
        val stored = host.component.apiClient.execute("Exhibitor", "query Exhibitor { x }", JSONObject().put("exhibitorId", "exhibitor-1"))
        assertTrue(stored.getJSONObject("exhibitor").getBoolean("isBookmarked"))
    }

    @Test
    fun theShareButtonOffersTheExhibitorsLink() {
        val activity = open(listOf("exhibitor-1"), 0)
        host.awaitTrue("the details") { runCatching { activity.page().text(R.id.exhibitorName) == "Acme Robotics" }.getOrDefault(false) }
        activity.page().requireView().requireViewById<android.view.View>(R.id.exhibitorShare).performClick()
        // The started activity carries the send intent under EXTRA_INTENT, as a chooser does, so
        // the shared text is read from that inner intent.
        val send = IntentCompat.getParcelableExtra(shadowOf(activity).nextStartedActivity, Intent.EXTRA_INTENT, Intent::class.java)!!
        // The link is the backend's base URL followed by the event and exhibitor path.
        assertEquals(host.backend.url() + "/events/event-1/exhibitors/exhibitor-1", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anExhibitorsProductsOpenFromItsScreen() {
        // Opening at index 1 must show exhibitor-1 (Acme Robotics), which checks that the index
        // picks the right page.
        val activity = open(listOf("exhibitor-2", "exhibitor-1"), 1)
        host.awaitTrue("the details") { runCatching { activity.page().text(R.id.exhibitorName) == "Acme Robotics" }.getOrDefault(false) }
        activity.page().requireView().requireViewById<Button>(R.id.exhibitorProductsButton).performClick()
        host.awaitTrue("the products") {
            // The products screen replaces the carousel inside the nav host, so it is looked up
            // there.
            val products = activity.navHost().childFragmentManager.fragments.filterIsInstance<ExhibitorProductsFragment>().singleOrNull()
            // Each row reads "product | exhibitor", and all three of Acme's products must be
            // listed in this order.
            products?.view != null &&
                host.rows(activity, products.requireView().requireViewById(R.id.recyclerView)) ==
                listOf("Robot Arm | Acme Robotics", "Robot Vacuum | Acme Robotics", "Lidar Sensor | Acme Robotics")
        }
        // A product opens the product's details.
        val list = activity.navHost().childFragmentManager.fragments.filterIsInstance<ExhibitorProductsFragment>().single()
            .requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        list.getChildAt(1).performClick()
        // Tapping row 1 starts the product carousel and does not navigate inside this activity.
        assertEquals(ProductCarouselActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBoothLeadsToTheExhibitorsPlacesAndAPlaceToTheMap() {
        val activity = open(listOf("exhibitor-1"), 0)
        host.awaitTrue("the details") { runCatching { activity.page().text(R.id.exhibitorName) == "Acme Robotics" }.getOrDefault(false) }
        // The booth text itself is clickable and leads to the list of the exhibitor's places.
        activity.page().requireView().requireViewById<TextView>(R.id.exhibitorBooth).performClick()
        var places: RecyclerView? = null
        host.awaitTrue("the places") {
            places = activity.navHost().childFragmentManager.fragments.filterIsInstance<ExhibitorLocationListFragment>().singleOrNull()
                ?.view?.findViewById(R.id.placesList)
            // The list starts with a "Booths" header row, followed by the two places.
            places != null && host.rows(activity, places!!) == listOf("Booths", "Hall A, 12", "Demo area, Hall C")
        }
        (0 until places!!.childCount).map { places!!.getChildAt(it) }
            .single { (it as? android.view.ViewGroup)?.getChildAt(0).let { b -> b is Button && b.text == "Demo area, Hall C" } }
            .requireViewById<Button>(R.id.placeButton).performClick()
        // The map is read from the application's shadow, and the place reaches it as a "place_id"
        // extra.
        val opened = org.robolectric.Shadows.shadowOf(host.component.application).nextStartedActivity
        assertEquals("com.dravono.apps.maps.MapIndoorsActivity", opened.component?.className)
        assertEquals("place-demo", opened.getStringExtra("place_id"))
    }

    @Test
    fun anExhibitorsTeamOpensFromItsScreenAndAMemberOpensTheirPage() {
        val activity = open(listOf("exhibitor-2"), 0)
        host.awaitTrue("the details") { runCatching { activity.page().text(R.id.exhibitorName) == "Bright Sensors" }.getOrDefault(false) }
        activity.page().requireView().requireViewById<Button>(R.id.exhibitorMembersButton).performClick()
        host.awaitTrue("the team") {
            val team = activity.navHost().childFragmentManager.fragments.filterIsInstance<ExhibitorMembersFragment>().singleOrNull()
            // The team has one member, whose row shows the name and the role on separate lines.
            team?.view != null && host.rows(activity, team.requireView().requireViewById(R.id.recyclerView)) == listOf("Alan Turing\nResearcher")
        }
        // A member opens in the people carousel.
        activity.navHost().childFragmentManager.fragments.filterIsInstance<ExhibitorMembersFragment>().single()
            .requireView().requireViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        assertEquals("com.dravono.apps.feature.people.PeopleCarouselActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anExhibitorsSessionsOpenFromItsScreenAndLeadToTheSessionScreens() {
        val activity = open(listOf("exhibitor-1"), 0)
        host.awaitTrue("the details") { runCatching { activity.page().text(R.id.exhibitorName) == "Acme Robotics" }.getOrDefault(false) }
        activity.page().requireView().requireViewById<Button>(R.id.exhibitorSessionsButton).performClick()
        var sessions: RecyclerView? = null
        host.awaitTrue("the sessions") {
            sessions = activity.navHost().childFragmentManager.fragments.filterIsInstance<ExhibitorProgramFragment>().singleOrNull()
                ?.view?.findViewById(R.id.recyclerView)
            // Exactly one session row, starting with its title followed by a line break.
            sessions != null && host.rows(activity, sessions!!).singleOrNull()?.startsWith("Robots at work\n") == true
        }
        sessions!!.getChildAt(0).performClick()
        val opened = org.robolectric.Shadows.shadowOf(host.component.application).nextStartedActivity
        assertEquals("com.dravono.apps.feature.sessions.details.ProgramCarouselActivity", opened.component?.className)
        // The started screen's arguments travel as a "destinationArgs" bundle that
        // ProgramCarouselArgs parses.
        val pages = com.dravono.apps.feature.sessions.details.ProgramCarouselArgs.fromBundle(opened.getBundleExtra("destinationArgs")!!).factory
        // The carousel holds only the tapped session, so it has one page.
        assertEquals(1, pages.count)
        assertTrue(pages.contains(com.valsafen.android.internal.u00.q("session-2")))
    }

    @Test
    fun aMeetingBookedWithAnExhibitorReachesItsTeamsRequests() {
        val activity = open(listOf("exhibitor-2"), 0)
        // Chat takes the main button; the meeting button stands beside it.
        host.awaitTrue("the meeting button") { runCatching { activity.page().text(R.id.exhibitorMainButton).endsWith("Chat") }.getOrDefault(false) }
        // The meeting button opens the meeting request flow inside the nav host.
        activity.page().requireView().requireViewById<android.view.View>(R.id.exhibitorMeetingFab).performClick()
        val root = activity.window.decorView
        host.awaitTrue("the meeting request") {
            // The participants screen counts as loaded once its calendar shows "Next month".
            activity.navHost().childFragmentManager.fragments.singleOrNull() is MeetingRequestParticipantsFragment && nodeShowing(root, "Next month") != null
        }
        assertTrue(nodeShowing(root, "Alan Turing") != null)
        // Up to 24 rounds: each round waits for the free slots to finish loading, then moves on a
        // month if "Wed 10" is not shown. Once the date appears, the remaining rounds click
        // nothing, so the date must appear within 24 months or the click below fails.
        repeat(24) {
            host.awaitTrue("the month's days") { nodeShowing(root, "Loading free slots") == null }
            if (nodeShowing(root, "Wed 10") == null) clickNode(nodeShowing(root, "Next month")!!)
        }
        clickNode(nodeShowing(root, "Wed 10")!!)
        // A slot is recognised by the " - " between its start and end, and the first one shown is
        // taken.
        host.awaitTrue("the free slots of the day") { composeTexts(root).any { " - " in it } }
        clickNode(nodeShowing(root, composeTexts(root).first { " - " in it })!!)
        host.idle()
        // Choosing a slot opens a dialog listing the places, and the first place is picked.
        val places = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        places.performItemClick(places, 0, places.adapter.getItemId(0))
        // After the booking, the flow returns to the exhibitor page.
        host.awaitTrue("the exhibitor again") { runCatching { activity.page().text(R.id.exhibitorName) == "Bright Sensors" }.getOrDefault(false) }

        // The exhibitor's member finds the request, with the exhibitor, among their meeting requests.
        signInSeedUser(host.backend, host.component, SelfUser("user-2"), "alan@example.com")
        // Queried as user-2, so the list holds that member's requests; the one for Bright Sensors
        // must have user-1 as its requester.
        val requests = host.component.apiClient.execute("MeetingRequests", "query MeetingRequests { x }").getJSONArray("meetingRequests")
        val request = (0 until requests.length()).map { requests.getJSONObject(it) }.single { it.optString("exhibitorName") == "Bright Sensors" }
        assertEquals("user-1", request.getJSONObject("requester").getString("id"))
    }

    @Test
    fun aChatWithAnExhibitorIsStartedAndReachesItsTeam() {
        val activity = open(listOf("exhibitor-2"), 0)
        host.awaitTrue("the chat button") { runCatching { activity.page().text(R.id.exhibitorMainButton).endsWith("Chat") }.getOrDefault(false) }
        // The meeting button stays shown while chat holds the main button.
        assertTrue(activity.page().requireView().requireViewById<android.view.View>(R.id.exhibitorMeetingFab).isShown)
        activity.page().requireView().requireViewById<Button>(R.id.exhibitorMainButton).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, opened.component?.className)
        // The chat room is started with the exact intent the button produced, so it reads the same
        // channel.
        host.start(ChatRoomActivity::class.java, opened)
        // The stand-in starts Ada's chat with the exhibitor as the room reads it.
        val chats = host.component.chatsRepository
        host.awaitTrue("the chat started") {
            // Polls user-1's chats until an EXHIBITOR chat appears whose I() is "Bright Sensors".
            chats.chats("user-1", null).blockingGet().first.any { it.type == "EXHIBITOR" && it.I() == "Bright Sensors" }
        }
        // The message goes through the repository to the channel id carried by the chat room's
        // intent.
        chats.send(opened.getStringExtra("channel_id")!!, null, "Is the demo at 11?", emptyList()).blockingGet()

        // Alan, of the exhibitor's team, finds it under the exhibitor's account.
        signInSeedUser(host.backend, host.component, SelfUser("user-2"), "alan@example.com")
        // The exhibitor's chats are listed under the id "exhibitor-2", and exactly one of them has
        // I() equal to "Ada Lovelace".
        val chat = chats.chats("exhibitor-2", null).blockingGet().first.single { it.I() == "Ada Lovelace" }
        // Type and last message are compared as a pair, so a single assert checks both.
        assertEquals("EXHIBITOR" to "Is the demo at 11?", chat.type to chat.lastMessage)
    }

    @Test
    fun anExhibitorsPageShowsItsLinkedExhibitorsAndSeeMoreListsThemEachOpeningItsPage() {
        val activity = open(listOf("exhibitor-2"), 0)
        host.awaitTrue("the linked exhibitor") {
            // The page lists one linked exhibitor, shown as "name | booth".
            runCatching { host.rows(activity, activity.page().requireView().requireViewById(R.id.linkedExhibitorsRecyclerView)) }.getOrNull() == listOf("Acme Robotics | Hall A, 12")
        }
        activity.page().requireView().requireViewById<Button>(R.id.seeMoreButton).performClick()

        // A lambda re-reads the list on every call, because the nav host's fragment and its views
        // change after the click.
        val list = { activity.navHost().childFragmentManager.fragments.single().requireView().requireViewById<RecyclerView>(R.id.recyclerView) }
        host.awaitTrue("all linked exhibitors") {
            // "See more" lists both linked exhibitors, one more than the page showed.
            runCatching { host.rows(activity, list()) }.getOrNull() == listOf("Acme Robotics | Hall A, 12", "Cobot Works | Hall A, 40")
        }
        list().getChildAt(1).performClick()
        // Tapping row 1 opens Cobot Works' page in the carousel.
        host.awaitTrue("its page") { runCatching { activity.page().text(R.id.exhibitorName) == "Cobot Works" }.getOrDefault(false) }
    }

    @Test
    fun seeMoreShowsOnlyWhereMoreAreLinkedThanShownAndAnExhibitorWithoutLinkedOnesHasNoSection() {
        val activity = open(listOf("exhibitor-1", "exhibitor-3"), 0)
        host.awaitTrue("the linked exhibitor") {
            runCatching { host.rows(activity, activity.page().requireView().requireViewById(R.id.linkedExhibitorsRecyclerView)) }.getOrNull() == listOf("Bright Sensors | Hall B, 3")
        }
        // Exhibitor-1 has exactly as many linked exhibitors as the page shows, so "See more" is
        // gone.
        assertEquals(android.view.View.GONE, activity.page().requireView().requireViewById<Button>(R.id.seeMoreButton).visibility)

        val carousel = activity.navHost().childFragmentManager.fragments.filterIsInstance<ExhibitorsCarouselFragment>().single()
        carousel.requireView().requireViewById<ViewPager2>(R.id.carouselPager).setCurrentItem(1, false)
        host.awaitTrue("the next exhibitor") { runCatching { activity.page().text(R.id.exhibitorName) == "Cobot Works" }.getOrDefault(false) }
        // Exhibitor-3 has no linked exhibitors, so the whole section is gone and not just empty.
        assertEquals(android.view.View.GONE, activity.page().requireView().requireViewById<android.view.View>(R.id.exhibitorLinked).visibility)
        // With no one in its team, its main button stays the bookmark.
        assertTrue(activity.page().text(R.id.exhibitorMainButton).endsWith("Bookmark"))
    }

    /** Nothing in the first commit opens a session's linked exhibitors, so the list is shown over the exhibitors' activity. */
    @Test
    fun aSessionsLinkedExhibitorsAreListedAndARowOpensTheExhibitor() {
        val activity = open(listOf("exhibitor-3"), 0)
        val fragment = com.dravono.apps.feature.sessions.details.ProgramLinkedExhibitorsFragment.newInstance("event-1", "session-2")
        // commitNow attaches the fragment right away, so its view exists for the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        host.awaitTrue("the session's exhibitor") { host.rows(activity, list) == listOf("Acme Robotics | Hall A, 12") }

        list.getChildAt(0).performClick()
        // A row starts ExhibitorsActivity anew and does not move inside the current one.
        assertEquals(ExhibitorsActivity::class.java.name, shadowOf(host.component.application).nextStartedActivity.component?.className)
    }
}
