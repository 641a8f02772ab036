package com.dravono.apps.feature.people

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.myvisits.MyVisitsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.people.mask.ProfileMask

/** The people carousel, opened from a connection of "my visit" as the app opens it: each page is the person screen. */
@RunWith(RobolectricTestRunner::class)
class PeopleCarouselJobTest {
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    /** Taps the [index]th connection of the seed user's connections tab and starts the screen it asks for. */
    private fun openConnection(index: Int): PeopleCarouselActivity {
        val visits = host.start(
            MyVisitsActivity::class.java,
            host.component.navigator.myVisitsIntent(host.component.application, "event-1", "Tech Summit", "PEOPLE"),
        )
        val list = { visits.findViewById<RecyclerView>(com.dravono.apps.android.R.id.recyclerView)!! }
        host.awaitTrue("the connections") { host.rows(visits, list()).size == 2 }
        list().getChildAt(index).performClick()
        val intent = shadowOf(visits).nextStartedActivity
        return host.start(PeopleCarouselActivity::class.java, intent)
    }

    /** The shown texts of each card of the page, joined by " | ". */
    private fun PeopleCarouselActivity.cards(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        return host.visibleRows(this, list)
    }

    @Test
    fun aConnectionsPageShowsTheirProfileFromTheStore() {
        val carousel = openConnection(0)

        host.awaitTrue("Alan's profile") { carousel.cards().any { it.startsWith("Alan Turing") } }
        val cards = carousel.cards()
        assertEquals("Alan Turing | Researcher, Bletchley Park | Request meeting | Message", cards.first())
        assertTrue(cards.toString(), "Details | alan@example.com" in cards)
        assertTrue(cards.toString(), "About | Works on computable numbers." in cards)
        assertTrue(cards.toString(), "Contact | Save contact card" in cards)
    }

    @Test
    fun savingOnesOwnContactCardQueuesItsDownload() {
        val intent = host.component.navigator.navigateToUser(host.component.application, "event-1", "user-1", null)
        val carousel = host.start(PeopleCarouselActivity::class.java, intent)
        host.awaitTrue("the own profile") { "Contact | Save contact card" in carousel.cards() }

        val row = ArrayList<View>().also { carousel.window.decorView.findViewsWithText(it, "Save contact card", View.FIND_VIEWS_WITH_TEXT) }
        row.single().performClick()

        val downloads = shadowOf(carousel.getSystemService(android.app.DownloadManager::class.java))
        host.awaitTrue("the download") { downloads.requestCount == 1 }
        val request = (0L..1L).firstNotNullOf { downloads.getRequest(it) }
        assertTrue(shadowOf(request).uri.toString().endsWith("/vcard/user-1.vcf"))
    }

    @Test
    fun aPersonsPageStaysOpenWhileTheUsersEventPersonaIsChosen() {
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
        assertTrue(carousel.cards().none { it.contains("katherine@example.com") })

        carousel.findViewById<View>(R.id.connectButton)!!.performClick()

        host.awaitTrue("the request sent") { ShadowToast.getTextOfLatestToast() == "Connection request sent" }
        assertEquals("SENT", host.component.connectionRepository.status("user-4", PersonContext.Event("event-1")))
    }

    @Test
    fun onAPersonsPageTheWaitingMeetingIsAcceptedAndAPastOneRated() {
        fun open(eventId: String) =
            host.start(PeopleCarouselActivity::class.java, host.component.navigator.navigateToUser(host.component.application, eventId, "user-3", null))
        val carousel = open("event-1")
        fun tap(text: String) = ArrayList<View>().also { carousel.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .single { (it as android.widget.TextView).text == text }.performClick()
        fun stored(meetingId: String) = host.component.apiClient.execute("Meeting", "query Meeting { x }", org.json.JSONObject().put("meetingId", meetingId))
            .getJSONObject("meeting")
        host.awaitTrue("the meetings with Grace") {
            "Meetings | Acme Robotics with Grace Hopper | Accept | Decline" in carousel.cards()
        }
        tap("Accept")
        host.awaitTrue("the accepted meeting") { "Meetings | Acme Robotics with Grace Hopper" in carousel.cards() }
        val answers = stored("meeting-2").getJSONArray("participants")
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
        assertEquals("GREAT", stored("meeting-6").getString("rating"))
    }
}
