/*
 * Robolectric tests of PeopleCarouselActivity's person page. Each test opens a page through the
 * navigator's intent or by tapping a row of the my-visits connections tab, and waits through
 * CatalogHost until the page shows its data. It then taps a card, row or menu item, and checks the
 * screen asked for, the toast shown, or what the backend and repositories now hold. Activities
 * asked for by a tap aren't launched by Robolectric, so the tests take the recorded intent with
 * nextStartedActivity and start it through the host. The helpers lay views out before looking them
 * up by text, and treat the single resumed PersonFragment as the shown page.
 */
package com.dravono.apps.feature.people

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuResultFragment
import com.dravono.apps.android.deviceOnline
import com.dravono.apps.android.typeInto
import com.dravono.apps.android.storedSessionBookmark
import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.people.edit.EditProfileActivity
import com.dravono.apps.feature.people.edit.fragment.EditSocialMediaFragment
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.feature.people.person.PersonFragment
import com.valsafen.android.internal.person.PersonProfileSource
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.qualifiers.QualificationFormActivity
import com.dravono.apps.feature.scan.base.ScanActivity
import com.dravono.apps.feature.myvisits.meet.invitation.MeetingRequestParticipantsFragment
import com.dravono.apps.feature.myvisits.meet.invitation.MeetingRequestParticipantsFragmentArgs
import com.dravono.apps.feature.myvisits.MyVisitsActivity
import com.dravono.apps.feature.myvisits.meet.Slot
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.people.mask.ProfileMask

/** The people carousel, opened from a connection of "my visit" as the app opens it: each page is the person screen. */
@RunWith(RobolectricTestRunner::class)
class PeopleCarouselJobTest {
    /**
     * Each test gets its own host because JUnit builds a new instance per test; tearDown closes it
     * along with the screens it started.
     */
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    /** Taps the [index]th connection of the seed user's connections tab and starts the screen it asks for. */
    private fun openConnection(index: Int): PeopleCarouselActivity {
        // Opens the connections tab of event-1 the way the app does.
        val visits = host.start(
            MyVisitsActivity::class.java,
            host.component.navigator.myVisitsIntent(host.component.application, "event-1", "Tech Summit", "PEOPLE"),
        )
        // Finds the list again on each call, since the view may be replaced while the tab loads.
        val list = { visits.findViewById<RecyclerView>(com.dravono.apps.android.R.id.recyclerView)!! }
        // Both connections must be shown before a row is tapped, so index must be 0 or 1.
        host.awaitTrue("the connections") { host.rows(visits, list()).size == 2 }
        list().getChildAt(index).performClick()
        // The tap only records the intent; it is started here through the host.
        val intent = shadowOf(visits).nextStartedActivity
        return host.start(PeopleCarouselActivity::class.java, intent)
    }

    /** The shown texts of each card of the page, joined by " | ". */
    private fun PeopleCarouselActivity.cards(): List<String> {
        // No list yet gives an empty result, which keeps polling callers waiting.
        val list = findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        return host.visibleRows(this, list)
    }

    @Test
    fun aConnectionsPageShowsTheirProfileFromTheStore() {
        val carousel = openConnection(0)

        host.awaitTrue("Alan's profile") { carousel.cards().any { it.startsWith("Alan Turing") } }
        val cards = carousel.cards()
        // Only the header card's position is fixed. The other cards are checked by presence, with
        // the whole card list as the failure message.
        assertEquals("Alan Turing | Researcher, Bletchley Park | Request meeting | Message | Video call | Share", cards.first())
        assertTrue(cards.toString(), "Details | Social media | https://github.com/alanturing | alan@example.com | https://alan.example.com" in cards)
        assertTrue(cards.toString(), "About | Works on computable numbers." in cards)
        assertTrue(cards.toString(), "Contact | Save contact card" in cards)
    }

    @Test
    fun savingOnesOwnContactCardQueuesItsDownload() {
        // user-1 is the signed-in user, so this page is one's own.
        val intent = host.component.navigator.navigateToUser(host.component.application, "event-1", "user-1", null)
        val carousel = host.start(PeopleCarouselActivity::class.java, intent)
        host.awaitTrue("the own profile") { "Contact | Save contact card" in carousel.cards() }

        // findViewsWithText matches any view whose text contains the search, ignoring case, and
        // single() requires exactly one such view.
        val row = ArrayList<View>().also { carousel.window.decorView.findViewsWithText(it, "Save contact card", View.FIND_VIEWS_WITH_TEXT) }
        row.single().performClick()

        val downloads = shadowOf(carousel.getSystemService(android.app.DownloadManager::class.java))
        host.awaitTrue("the download") { downloads.requestCount == 1 }
        // The id the download manager's shadow gave the request isn't read, so ids 0 and 1 are
        // tried and the first request found is used.
        val request = (0L..1L).firstNotNullOf { downloads.getRequest(it) }
        assertTrue(shadowOf(request).uri.toString().endsWith("/vcard/user-1.vcf"))
    }

    @Test
    fun aPersonsPageStaysOpenWhileTheUsersEventPersonaIsChosen() {
        // A mask is published before the page opens, holding a first and last name and null for
        // every other field. The page must still load and the activity must not finish.
        host.component.maskedPersonCommunicator.publishMask(ProfileMask(null, "Ada", "King", null, null, null, null, null, null, null, null))
        val carousel = openConnection(0)
        host.awaitTrue("Alan's profile") { carousel.cards().firstOrNull()?.startsWith("Alan Turing") == true }
        assertFalse(carousel.isFinishing)
    }

    @Test
    fun connectingFromAPersonOfAnEventSendsTheRequestThere() {
        val intent = host.component.navigator.navigateToUser(host.component.application, "event-1", "user-4", null)
        val carousel = host.start(PeopleCarouselActivity::class.java, intent)
        host.awaitTrue("Katherine's profile") { carousel.cards().firstOrNull()?.startsWith("Katherine Johnson") == true }
        // Before any connection exists, this person's email is not among the cards.
        assertTrue(carousel.cards().none { it.contains("katherine@example.com") })

        carousel.findViewById<View>(R.id.connectButton)!!.performClick()

        host.awaitTrue("the request sent") { ShadowToast.getTextOfLatestToast() == "Connection request sent" }
        // The repository records the request as SENT under the event's context.
        assertEquals("SENT", host.component.connectionRepository.status("user-4", PersonContext.Event("event-1")))
        // The page's reload after the request does not toast it again.
        host.awaitTrue("the reload") { !carousel.reloading() }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun onAPersonsPageTheWaitingMeetingIsAcceptedAndAPastOneRated() {
        // Opens user-3's page at the given event; the same person shows different cards at
        // different events.
        fun open(eventId: String) =
            host.start(PeopleCarouselActivity::class.java, host.component.navigator.navigateToUser(host.component.application, eventId, "user-3", null))
        val carousel = open("event-1")
        // Taps the view whose text equals text exactly. Views that merely contain it are skipped,
        // and a non-TextView match would fail the cast.
        fun tap(text: String) = ArrayList<View>().also { carousel.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .single { (it as android.widget.TextView).text == text }.performClick()
        // Reads a meeting as the backend stores it.
        fun stored(meetingId: String) = host.component.apiClient.execute("Meeting", "query Meeting { x }", org.json.JSONObject().put("meetingId", meetingId))
            .getJSONObject("meeting")
        host.awaitTrue("the meetings with Grace") {
            "Meetings | Acme Robotics with Grace Hopper | Accept | Decline" in carousel.cards()
        }
        tap("Accept")
        // The card loses its Accept and Decline once the answer is saved.
        host.awaitTrue("the accepted meeting") { "Meetings | Acme Robotics with Grace Hopper" in carousel.cards() }
        val answers = stored("meeting-2").getJSONArray("participants")
        // Only user-1's participant entry is checked, the signed-in user who accepted.
        assertEquals("ACCEPTED", (0 until answers.length()).map { answers.getJSONObject(it) }.single { it.optString("userId") == "user-1" }.getString("status"))
        // An invitation already answered cannot be accepted again: the check's message, no crash.
        fun pages(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> =
            fragments.flatMap { listOf(it) + pages(it.childFragmentManager.fragments) }
        pages(carousel.supportFragmentManager.fragments).filterIsInstance<com.dravono.apps.feature.people.person.PersonFragment>().first().d("meeting-2")
        host.awaitTrue("the refusal") { ShadowToast.getTextOfLatestToast() == "Meeting meeting-2 has no open invitation" }

        // At the event where they met, the past meeting, not rated yet, asks for feedback first; rating it stores it and the card goes.
        val met = open("event-3")
        host.awaitTrue("the feedback card") { met.cards().firstOrNull()?.startsWith("How was your meeting?") == true }
        met.findViewById<View>(com.dravono.apps.android.R.id.firstRateButton)!!.performClick()
        host.awaitTrue("the rating") { met.cards().none { it.startsWith("How was your meeting?") } }
        // After the first rate button is tapped, the backend holds the rating GREAT for meeting-6.
        assertEquals("GREAT", stored("meeting-6").getString("rating"))
    }

    /** The page the carousel shows. */
    private fun PeopleCarouselActivity.person(): PersonFragment {
        // Collects every PersonFragment in the tree. The carousel can hold several pages, but only
        // the shown one is resumed.
        fun FragmentManager.pages(): List<PersonFragment> = fragments.flatMap { listOfNotNull(it as? PersonFragment) + it.childFragmentManager.pages() }
        // single() fails unless exactly one page is resumed.
        return supportFragmentManager.pages().single { it.isResumed }
    }

    /** Opens the page's options from its toolbar and taps [title] in the sheet. */
    private fun PeopleCarouselActivity.chooseFromMenu(title: String) {
        host.awaitTrue("the options") { Y()?.menu?.findItem(R.id.action_options) != null }
        val page = person()
        // The item is passed straight to the page's onOptionsItemSelected rather than tapped on
        // the toolbar. This opens the options sheet in the page's child fragment manager.
        page.onOptionsItemSelected(Y()!!.menu.findItem(R.id.action_options))
        host.awaitTrue("the options sheet") { page.childFragmentManager.fragments.any { it is BottomSheetMenuResultFragment } }
        val rows = page.childFragmentManager.fragments.filterIsInstance<BottomSheetMenuResultFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The sheet's list is measured and laid out by hand, 1080 wide and up to 1920 high, so it
        // creates its rows. first() then fails if no row has the title.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.menuItem)!! }.first { it.text == title }.performClick()
    }

    /**
     * Opens the person at event-1 and waits until the first card starts with the name.
     */
    private fun openUser(userId: String, name: String): PeopleCarouselActivity {
        val intent = host.component.navigator.navigateToUser(host.component.application, "event-1", userId, null)
        val carousel = host.start(PeopleCarouselActivity::class.java, intent)
        host.awaitTrue("$name's profile") { carousel.cards().firstOrNull()?.startsWith(name) == true }
        return carousel
    }

    @Test
    fun theMenuBlocksAPersonAndTheirPageShowsTheBlockedView() {
        val carousel = openUser("user-3", "Grace Hopper")

        carousel.chooseFromMenu("Block")

        // Takes the page as an argument so the same check serves the second screen below.
        val blocked = { page: PeopleCarouselActivity -> page.findViewById<View>(R.id.blockedProfile)!!.visibility == View.VISIBLE }
        host.awaitTrue("the blocked view") { blocked(carousel) }
        // A blocked person's page shows no cards.
        assertTrue(carousel.cards().isEmpty())
        // The store keeps the block: her page opened again shows the blocked view.
        val again = host.start(PeopleCarouselActivity::class.java, host.component.navigator.navigateToUser(host.component.application, "event-1", "user-3", null))
        host.awaitTrue("the blocked view again") { blocked(again) }
    }

    @Test
    fun addToContactsPutsThePersonAmongTheContacts() {
        val carousel = openConnection(0)
        host.awaitTrue("Alan's profile") { carousel.cards().firstOrNull()?.startsWith("Alan Turing") == true }

        carousel.chooseFromMenu("Add to contacts")

        // The DAO is read on a new thread that is joined before returning, so the query does not
        // run on the main thread.
        val contacts = { var ids = emptyList<String>(); Thread { ids = host.component.connectionDao.getConnections().map { it.id } }.apply { start() }.join(); ids }
        host.awaitTrue("Alan among the contacts") { "user-2" in contacts() }
    }

    /** The shown view of [activity] whose text is [text]. */
    private fun shownText(activity: android.app.Activity, text: String): View? {
        // Lays the activity out first so isShown and the rows reflect the latest data.
        host.layout(activity)
        // Of the views whose text contains text, ignoring case, the first one shown is returned.
        return ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }
    }

    @Test
    fun anExhibitorRowOpensTheExhibitorAndItsBoxBookmarksIt() {
        val carousel = openUser("user-1", "Ada Lovelace")
        host.awaitTrue("Acme's row") { shownText(carousel, "Acme Robotics") != null }

        ((shownText(carousel, "Acme Robotics")!!.parent as ViewGroup).getChildAt(1) as CheckBox).performClick()
        // The click above targets child 1 of the name's parent, the row's bookmark box. The
        // repository is polled because the save finishes later.
        host.awaitTrue("the bookmark") { host.component.exhibitorRepository.exhibitor("exhibitor-1").isBookmarked }
        // The box is looked up again on every poll, with nullable casts, because the row may be
        // rebound after the save.
        host.awaitTrue("the checked box") { ((shownText(carousel, "Acme Robotics")?.parent as? ViewGroup)?.getChildAt(1) as? CheckBox)?.isChecked == true }

        shownText(carousel, "Acme Robotics")!!.performClick()
        // The row tap records an ExhibitorsActivity intent, which is started here to check its
        // page.
        val exhibitor = host.start(ExhibitorsActivity::class.java, shadowOf(carousel).nextStartedActivity)
        host.awaitTrue("Acme's page") { exhibitor.findViewById<TextView>(R.id.exhibitorName)?.text == "Acme Robotics" }
    }

    @Test
    fun anExhibitorRowOnAlansPageOpensItInTheEventWithChatAndTheMeetingButton() {
        val alan = openUser("user-2", "Alan Turing")
        host.awaitTrue("Bright Sensors' row") { shownText(alan, "Bright Sensors") != null }

        shownText(alan, "Bright Sensors")!!.performClick()
        val exhibitor = host.start(ExhibitorsActivity::class.java, shadowOf(alan).nextStartedActivity)
        // The main button's text, or empty while the button is absent.
        val main = { exhibitor.findViewById<TextView>(com.dravono.apps.android.R.id.exhibitorMainButton)?.text?.toString().orEmpty() }
        // On this exhibitor at this event, the main button's label ends in Chat.
        host.awaitTrue("the Chat button") { main().endsWith("Chat") }
        assertTrue(exhibitor.findViewById<View>(com.dravono.apps.android.R.id.exhibitorMeetingFab)!!.isShown)
    }

    @Test
    fun declineTappedWhileGracesPageStillLoadsDeclinesTheMeeting() {
        val grace = host.start(PeopleCarouselActivity::class.java, host.component.navigator.navigateToUser(host.component.application, "event-1", "user-3", null))
        // Decline is tapped as soon as it shows, which may be before the page has finished
        // loading.
        host.awaitTrue("the meeting's Decline") { shownText(grace, "Decline") != null }

        shownText(grace, "Decline")!!.performClick()
        val answers = { host.component.apiClient.execute("Meeting", "query Meeting { x }", org.json.JSONObject().put("meetingId", "meeting-2")).getJSONObject("meeting").getJSONArray("participants") }
        // Polls the backend until user-1's answer to meeting-2 reads DECLINED.
        host.awaitTrue("the declined meeting") { answers().let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.single { it.optString("userId") == "user-1" }.getString("status") == "DECLINED" }
        host.idle()
        // One more idle pass runs first, and then the page must still be open.
        assertFalse(grace.isFinishing)
    }

    @Test
    fun aFreeSlotOpensTheMeetingRequestWithThatSlot() {
        val carousel = openUser("user-2", "Alan Turing")
        host.awaitTrue("the free slots") { shownText(carousel, "Free slots") != null }

        // Alan's first free slot at event-1 is slot-8 (the earlier ones clash with Ada's meetings).
        (shownText(carousel, "Free slots")!!.parent as ViewGroup).findViewById<ViewGroup>(R.id.cardRows)!!.getChildAt(0).performClick()

        // Walks the whole fragment tree, each fragment before its children, because the request
        // screen is nested.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val request = { carousel.supportFragmentManager.all().filterIsInstance<MeetingRequestParticipantsFragment>().singleOrNull() }
        host.awaitTrue("the meeting request") { request() != null }
        // The request screen's arguments carry the tapped slot's id.
        assertEquals("slot-8", MeetingRequestParticipantsFragmentArgs.fromBundle(request()!!.requireArguments()).params.slot?.slotId)
        // The chosen slot goes straight on to its places.
        host.awaitTrue("the places of the slot") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    }

    @Test
    fun seeMoreNotesAndScanOpenWhatTheyName() {
        val alan = openUser("user-2", "Alan Turing")
        host.awaitTrue("the free slots") { shownText(alan, "See more") != null }
        // The rows of the Free slots card, found again on each call.
        val slots = { (shownText(alan, "Free slots")!!.parent as ViewGroup).findViewById<ViewGroup>(R.id.cardRows)!! }
        // The card has two rows both before and after See more, so here the tap only removes the
        // link.
        assertEquals(2, slots().childCount)
        shownText(alan, "See more")!!.performClick()
        host.awaitTrue("the rest of the slots") { shownText(alan, "See more") == null }
        assertEquals(2, slots().childCount)

        // Ada qualifies leads for Acme at event-1.
        val katherine = openUser("user-4", "Katherine Johnson")
        host.awaitTrue("the lead's rows") { shownText(katherine, "Lead notes") != null }
        shownText(katherine, "Lead notes")!!.performClick()
        // Tapping Lead notes records a QualificationFormActivity intent.
        assertEquals(QualificationFormActivity::class.java.name, shadowOf(katherine).nextStartedActivity.component!!.className)
        shownText(katherine, "Scan a badge")!!.performClick()
        val scan = shadowOf(katherine).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        // The scan screen receives the event through its event_id extra.
        assertEquals("event-1", scan.getStringExtra("event_id"))
    }

    @Test
    fun aSlotTakenSinceThePageLoadedEndsInTheRequestsMessage() {
        val carousel = openUser("user-2", "Alan Turing")
        host.awaitTrue("the free slots") { shownText(carousel, "Free slots") != null }
        // Meanwhile slot-8 is taken (here by a meeting Ada requested elsewhere).
        runBlocking {
            // Requests slot-8 with user-2 directly through the repository while the page still
            // shows that slot. Only the event and slot ids match the page; the start and end are
            // the current time.
            val slot = Slot("event-1", "slot-8", ZonedDateTime.now(), ZonedDateTime.now(), emptyList())
            host.component.freeSlotsRepository.requestMeeting(slot, com.valsafen.android.internal.q30.d2(emptyList(), listOf("user-2")), null)
        }

        (shownText(carousel, "Free slots")!!.parent as ViewGroup).findViewById<ViewGroup>(R.id.cardRows)!!.getChildAt(0).performClick()
        host.awaitTrue("the places of the slot") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val places = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Picks the first place, which sends the request for the slot that is already taken.
        places.performItemClick(places, 0, places.adapter.getItemId(0))

        // The failed send ends in the request's toast, and the page stays open.
        host.awaitTrue("the refusal") { ShadowToast.getTextOfLatestToast() == "The meeting request could not be sent" }
        assertFalse(carousel.isFinishing)
    }

    // region sessions card and conflict sheet (issue 66)
    /** The shown text view whose text is exactly [text]. */
    private fun PeopleCarouselActivity.exactText(text: String): TextView? {
        // Lays the views out first so isShown reflects the current rows.
        host.layout(this)
        // findViewsWithText matches text it contains, ignoring case, so the filter narrows the
        // result to a shown TextView whose text is exactly text.
        return ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text } as TextView?
    }

    /** The rows of the sessions card ("Program"), each its program row. */
    private fun PeopleCarouselActivity.sessionRows(): List<View> {
        // The Program heading's parent holds the card's rows; a missing heading or rows container
        // gives an empty list.
        val rows = (exactText("Program")?.parent as? ViewGroup)?.findViewById<ViewGroup>(R.id.cardRows) ?: return emptyList()
        return (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    /**
     * Fails if the row has no title text.
     */
    private fun View.title() = findViewById<TextView>(com.dravono.apps.android.R.id.titleText)!!.text.toString()

    /** The titles the page's conflict sheet lists once loaded; null while none is loaded. */
    private fun PeopleCarouselActivity.conflicts(): List<String>? {
        // Null while the page has no conflict sheet.
        val sheet = person().childFragmentManager.fragments
            .filterIsInstance<com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment>().singleOrNull() ?: return null
        // Also null while the sheet's progress indicator isn't gone, so callers only ever see a
        // loaded list.
        val view = sheet.view?.takeIf { it.findViewById<View>(com.dravono.apps.android.R.id.time_conflict_progress)?.visibility == View.GONE } ?: return null
        // The sheet's dialog window is laid out by hand, 1080 wide and up to 4000 high, so its
        // list creates a row for each conflict.
        sheet.requireDialog().window!!.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        val list = view.findViewById<RecyclerView>(com.dravono.apps.android.R.id.time_conflict_list)!!
        // A row may use either of two title ids; the conflict item's title is tried first.
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            (row.findViewById<TextView>(com.dravono.apps.android.R.id.time_conflict_item_title) ?: row.findViewById<TextView>(com.dravono.apps.android.R.id.titleText)!!).text.toString()
        }
    }

    @Test
    fun aMeetingRowOpensTheMeetingsConflictsAndTheSpeakersSessionsShow() {
        val grace = openUser("user-3", "Grace Hopper")
        // Her sessions card lists only this one session.
        host.awaitTrue("her session") { grace.sessionRows().map { it.title() } == listOf("Robots at work") }
        host.awaitTrue("the meeting row") { grace.exactText("Acme Robotics with Grace Hopper") != null }

        grace.exactText("Acme Robotics with Grace Hopper")!!.performClick()

        // As the meeting page's marker lists them: the agenda's items overlapping 09:45-10:30.
        host.awaitTrue("the meeting's conflicts") { grace.conflicts() == listOf("Opening keynote", "Sensors in the field", "Meeting with Alan Turing") }
    }

    @Test
    fun aSpeakersSessionRowOpensTheSessionAndItsBoxBookmarksItWithTheConflicts() {
        val alan = openUser("user-2", "Alan Turing")
        // Two sessions in this order, so the first row is the keynote.
        host.awaitTrue("his sessions") { alan.sessionRows().map { it.title() } == listOf("Opening keynote", "Robots at work") }

        alan.sessionRows().first().performClick()
        // The row tap records a ProgramCarouselActivity intent, which is started here.
        val session = host.start(com.dravono.apps.feature.sessions.details.ProgramCarouselActivity::class.java, shadowOf(alan).nextStartedActivity)
        host.awaitTrue("the session's page") { session.findViewById<TextView>(com.dravono.apps.android.R.id.programTitle)?.text == "Opening keynote" }

        // Robots at work (09:30-10:30) overlaps the agenda.
        alan.sessionBox("Robots at work")!!.performClick()
        // Bookmarking an overlapping session opens the conflict sheet with these four entries, in
        // this order.
        host.awaitTrue("the session's conflicts") {
            alan.conflicts() == listOf("Opening keynote", "Acme Robotics with Grace Hopper", "Sensors in the field", "Meeting with Alan Turing")
        }
        // The bookmark also reached the backend.
        assertTrue(bookmarked("session-2"))
    }

    /** The box of the sessions card's row [title]. */
    private fun PeopleCarouselActivity.sessionBox(title: String) = sessionRows().singleOrNull { it.title() == title }
        ?.findViewById<com.dravono.apps.core.ui.utils.SparkButton>(com.dravono.apps.android.R.id.attendButton)

    /**
     * Reads from the backend whether the session is bookmarked.
     */
    private fun bookmarked(sessionId: String) = storedSessionBookmark(host.component.apiClient, sessionId)

    /** Whether the person page shows its pull-to-refresh spinner, as while it reloads. */
    private fun PeopleCarouselActivity.reloading() =
        person().requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing

    @Test
    fun openingKeynotesBoxTappedAsAConflictSheetClosesShowsWhatTheStoreHoldsAndTogglesAgain() {
        val alan = openUser("user-2", "Alan Turing")
        host.awaitTrue("his sessions") { alan.sessionRows().map { it.title() } == listOf("Opening keynote", "Robots at work") }
        alan.sessionBox("Robots at work")!!.performClick()
        // Any loaded list will do; the sheet's content isn't checked here.
        host.awaitTrue("the session's conflicts") { alan.conflicts() != null }

        // Closing the sheet reloads the page; Opening keynote's box is tapped as soon as the sheet is gone.
        val sheet = alan.person().childFragmentManager.fragments
            .filterIsInstance<com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment>().single()
        // Closing the sheet starts the page's reload.
        sheet.requireView().findViewById<View>(com.dravono.apps.android.R.id.time_conflict_close)!!.performClick()
        // conflicts() is null once the sheet has been removed.
        host.awaitTrue("the sheet closed") { alan.conflicts() == null }
        // Tapped without waiting for the reload, so the tap and the reload overlap.
        alan.sessionBox("Opening keynote")!!.performClick()

        // Once the reload and the tap have both ended, the box shows the store's state.
        host.awaitTrue("the bookmark taken away") { !bookmarked("session-1") && !alan.reloading() && alan.sessionBox("Opening keynote")?.isChecked == false }
        // A second tap sets the bookmark again, both on the backend and in the box.
        alan.sessionBox("Opening keynote")!!.performClick()
        host.awaitTrue("the bookmark again") { bookmarked("session-1") && alan.sessionBox("Opening keynote")?.isChecked == true }
    }

    @Test
    fun aRefusedBookmarkOnTheSessionsCardToastsTheRefusalsReasonAndTheNextBookmarkDoesNot() {
        val alan = openUser("user-2", "Alan Turing")
        host.awaitTrue("his sessions") { alan.sessionBox("Robots at work") != null }
        // The backend refuses only the next SetSessionBookmark call; later calls succeed.
        host.backend.refuseOnce("SetSessionBookmark")

        alan.sessionBox("Robots at work")!!.performClick()

        // The refusal's reason is shown as a toast, and nothing is stored.
        host.awaitTrue("the refusal") { ShadowToast.getTextOfLatestToast() == "Try again later" }
        assertFalse(bookmarked("session-2"))
        // Clears the toast record so the count below covers only the second tap.
        ShadowToast.reset()
        alan.sessionBox("Robots at work")!!.performClick()
        // The second tap is stored, checks the box and opens the conflict sheet.
        host.awaitTrue("the bookmark") { bookmarked("session-2") && alan.sessionBox("Robots at work")?.isChecked == true && alan.conflicts() != null }
        // The successful bookmark shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount())
    }
    // endregion
    @Test
    fun onAlansPageTheEmailWebsiteAndSocialLinkRowsOpenWhatTheyName() {
        val alan = openUser("user-2", "Alan Turing")
        host.awaitTrue("the details") { shownText(alan, "https://alan.example.com") != null }

        // The email row opens the in-app web screen with a mailto address in its URL_KEY extra.
        shownText(alan, "alan@example.com")!!.performClick()
        val mail = shadowOf(alan).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, mail.component?.className)
        assertEquals("mailto:alan@example.com", mail.getStringExtra(WebViewActivity.URL_KEY))
        // The website row opens the same web screen with the site's address.
        shownText(alan, "https://alan.example.com")!!.performClick()
        val site = shadowOf(alan).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, site.component?.className)
        assertEquals("https://alan.example.com", site.getStringExtra(WebViewActivity.URL_KEY))
        // The social row instead sends an ACTION_VIEW intent with the profile address as its data.
        shownText(alan, "https://github.com/alanturing")!!.performClick()
        val social = shadowOf(alan).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, social.action)
        assertEquals("https://github.com/alanturing", social.dataString)
    }

    @Test
    fun onAlansPageTheVideoCallOpensTheirChatWithACallRoom() {
        // Marks the device online before the page opens.
        deviceOnline()
        val alan = openUser("user-2", "Alan Turing")

        // The video call button records a ChatRoomActivity intent, and the chat screen is then
        // started from it.
        alan.findViewById<View>(R.id.videoCallButton)!!.performClick()
        val chat = shadowOf(alan).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, chat.component?.className)
        host.start(ChatRoomActivity::class.java, chat)
        // Polls the chat with user-2 until its last message carries a call room id.
        host.awaitTrue("the call room") { host.component.chatsRepository.room("user-2", null).blockingGet().messages.lastOrNull()?.callRoomId != null }
    }

    @Test
    fun theLinkAlansPageSharesOpensAsALinkOnHisPage() {
        val alan = openUser("user-2", "Alan Turing")
        // Sharing records a chooser intent whose wrapped intent carries the page's deep link as
        // EXTRA_TEXT.
        alan.findViewById<View>(R.id.shareButton)!!.performClick()
        val share = shadowOf(alan).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val link = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("dravono://event/event-1/person/user-2", link)

        val app = host.component.application
        // The link is opened through MainActivity's URI intent, as a tapped link would be.
        val main = host.start(MainActivity::class.java, MainActivity.createUriIntent(app, android.net.Uri.parse(link)))
        // peek leaves the recorded intent in place, so nextStartedActivity below can still take
        // it.
        host.awaitTrue("the page the link opens") { shadowOf(main).peekNextStartedActivity()?.component?.className == PeopleCarouselActivity::class.java.name }

        val page = host.start(PeopleCarouselActivity::class.java, shadowOf(main).nextStartedActivity)
        host.awaitTrue("Alan's page") { page.cards().firstOrNull()?.startsWith("Alan Turing") == true }
    }

    @Test
    fun onesOwnPageShowsOnesPhotoAndATapOpensItLarge() {
        // Ada's photo, as Edit profile saves it.
        val photo = "https://files.example.com/file-9/ada.jpg"
        // Sets the user's photo on the backend before the page opens.
        host.component.apiClient.execute("UpdateUser", "mutation UpdateUser(\$input: Core_UserInput!) { updateUser(input: \$input) { id } }",
            org.json.JSONObject().put("input", org.json.JSONObject().put("photoUrl", photo)))
        val ada = openUser("user-1", "Ada Lovelace")

        // The photo view is shown as soon as the page has loaded.
        val view = ada.findViewById<View>(R.id.personPhoto)!!
        assertTrue(view.isShown)
        view.performClick()
        val page = ada.person()
        host.awaitTrue("the image dialog") { page.childFragmentManager.fragments.any { it is ImageDialogFragment } }
        val dialog = page.childFragmentManager.fragments.filterIsInstance<ImageDialogFragment>().single()
        // The dialog's key_uri argument holds the stored photo address.
        assertEquals(photo, dialog.requireArguments().getParcelable("key_uri", android.net.Uri::class.java).toString())
    }

    @Test
    fun onOnesOwnPageThePortfolioRowDownloadsItsFile() {
        val ada = openUser("user-1", "Ada Lovelace")
        host.awaitTrue("the portfolio") { shownText(ada, "Portfolio (PDF): portfolio.pdf") != null }

        shownText(ada, "Portfolio (PDF): portfolio.pdf")!!.performClick()

        val downloads = shadowOf(ada.getSystemService(android.app.DownloadManager::class.java))
        host.awaitTrue("the download") { downloads.requestCount == 1 }
        // Request ids 0 and 1 are tried, and the first request found is used.
        val request = (0L..1L).firstNotNullOf { downloads.getRequest(it) }
        // The expected address is the portfolio field's file source, loaded for user-1 at event-1
        // through PersonProfileSource, so the download must use that stored address unchanged.
        val stored = runBlocking { PersonProfileSource(host.component.apiClient, host.component.sessionListRepository).load("user-1", "event-1") }.customFields.single { it.id == "portfolio" }.data.file!!.source
        assertEquals(stored, shadowOf(request).uri.toString())
    }

    private fun type(field: View, text: String) {
        // Idles after typing so the field's change is handled before the next step.
        typeInto(field, text)
        host.idle()
    }

    @Test
    fun handlesSavedInEditProfileOpenTheirNetworksPagesFromOnesOwnPage() {
        val ada = openUser("user-1", "Ada Lovelace")
        host.awaitTrue("the social media line") { shownText(ada, "Social media") != null }
        shownText(ada, "Social media")!!.performClick()
        // The editor is laid out and idled so its fragments have views.
        val editor = host.start(EditProfileActivity::class.java, shadowOf(ada).nextStartedActivity).also { host.layout(it); host.idle() }
        // Exactly one social media fragment is expected on this page.
        val page = editor.supportFragmentManager.fragments.filterIsInstance<EditSocialMediaFragment>().single().requireView()
        type(page.requireViewById(R.id.twitter), "twitter.com/ada")
        type(page.requireViewById(R.id.github), "github.com/ada-l")
        // Reads the user from the backend and maps each network type to its profile, skipping
        // entries whose profile is null.
        val saved = { host.component.apiClient.execute("Me", "query Me { me { id } }").getJSONObject("me").optJSONArray("socialNetworks")
            ?.let { list -> (0 until list.length()).map { list.getJSONObject(it) }.filterNot { it.isNull("profile") }.associate { it.getString("type") to it.getString("profile") } } }
        // Only the handle is stored: the Twitter value typed with its site prefix becomes ada, and
        // the GitHub one becomes ada-l.
        host.awaitTrue("the saved handles") { saved() == mapOf("GITHUB" to "ada-l", "TWITTER" to "ada") }

        // Reopened, the page shows each saved handle as its full profile address.
        val again = openUser("user-1", "Ada Lovelace")
        host.awaitTrue("her Twitter row") { shownText(again, "https://twitter.com/ada") != null }
        shownText(again, "https://twitter.com/ada")!!.performClick()
        // Each row opens an intent whose data is that address.
        assertEquals("https://twitter.com/ada", shadowOf(again).nextStartedActivity.dataString)
        shownText(again, "https://github.com/ada-l")!!.performClick()
        assertEquals("https://github.com/ada-l", shadowOf(again).nextStartedActivity.dataString)
    }

    @Test
    fun onOnesOwnPageEachCardsEditOpensEditProfileOnItsPage() {
        val ada = openUser("user-1", "Ada Lovelace")
        host.awaitTrue("the about card") { shownText(ada, "About") != null }
        // Taps the view and returns the title of the editor screen that the tap asks for.
        fun opened(view: View): CharSequence {
            view.performClick()
            return host.start(EditProfileActivity::class.java, shadowOf(ada).nextStartedActivity).title
        }

        // The header's edit button and each card's title open the editor on a different page,
        // named by the editor's title.
        assertEquals("General info", opened(ada.findViewById(R.id.editButton)!!))
        assertEquals("Bio", opened(shownText(ada, "About")!!))
        assertEquals("Contact details", opened(shownText(ada, "Details")!!))
        assertEquals("Social media", opened(shownText(ada, "Social media")!!))
    }
}
