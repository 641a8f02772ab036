/*
 * Drives a meeting request end to end under Robolectric. The signed-in seed user opens another
 * person's carousel page, steps the slot picker to the target month, and picks a day, a free slot
 * and a place. Then, signed in as the invitee, the test reads the stored request from the backend.
 * RunningBackend provides the backend for each test, every activity started is kept in started for
 * closeScreens, and idle is the step awaitTrue repeats between its checks.
 */
package com.dravono.apps.feature.myvisits.meet

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.composeTexts
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.valsafen.android.internal.component.AppComponent
import com.dravono.apps.data.model.SelfUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale
import java.util.TimeZone

/**
 * Requesting a meeting with a person from their profile: a free slot picked, then a place; the
 * request reaches the other side.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingRequestTest {
    @get:Rule
    val running = RunningBackend()
    /**
     * Both getters read the application and component again on each use rather than caching them.
     */
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent
    private val started = mutableListOf<ActivityController<*>>()
    /**
     * Read when the instance is built, before the test changes the default, so tearDown can
     * restore it.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() {
        closeScreens(started)
        TimeZone.setDefault(zone)
    }

    /**
     * Advances the main looper's clock by 400 ms and runs whatever falls due, letting delayed UI
     * work settle between checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    @Test
    fun aFreeSlotPickedWithAPersonBecomesTheirMeetingRequest() {
        // Set before sign-in so every time shown and sent is formatted and converted in this zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        Locale.setDefault(Locale.UK)
        signInSeedUser(running.backend, component)
        val person = component.navigator.navigateToUser(app, "event-1", "user-2", null)
        // Added to started so tearDown closes it even when an assertion fails.
        val carousel = Robolectric.buildActivity(PeopleCarouselActivity::class.java, person).setup().also { started += it }.get()
        awaitTrue("Alan's profile", ::idle) { carousel.findViewById<View>(R.id.meetingButton)?.isShown == true }
        carousel.findViewById<View>(R.id.meetingButton)!!.performClick()
        // The picker's texts are searched from the window's decor view.
        val root = carousel.window.decorView
        awaitTrue("the slot picker", ::idle) { nodeShowing(root, "Next month") != null }
        // At most twelve presses of Next month. Each round first waits for the month's free slots
        // to finish loading, and it presses only while the target month isn't shown, so once the
        // month appears the remaining rounds just wait.
        repeat(12) {
            awaitTrue("the month's days", ::idle) { nodeShowing(root, "Loading free slots") == null }
            if (nodeShowing(root, "March 2027") == null) clickNode(nodeShowing(root, "Next month")!!)
        }
        awaitTrue("the days with free slots", ::idle) { nodeShowing(root, "Wed 10") != null }
        // The regex keeps only Wed and Thu labels, so this checks those two days and their order,
        // not that no other weekday is shown.
        assertEquals(listOf("Wed 10", "Thu 11"), composeTexts(root).filter { it.matches(Regex("(Wed|Thu) \\d+")) })

        clickNode(nodeShowing(root, "Wed 10")!!)
        awaitTrue("the free slots of the day", ::idle) { nodeShowing(root, "Wed 10 Mar") != null && nodeShowing(root, "14:00 - 14:30") != null }
        // 10:45 and 11:15 are taken by the viewer's meetings, 14:30 is closed.
        assertEquals(listOf("14:00 - 14:30"), composeTexts(root).filter { " - " in it })

        clickNode(nodeShowing(root, "14:00 - 14:30")!!)
        idle()
        // The place choice is the latest dialog, an AlertDialog whose list holds the slot's
        // places.
        val places = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("Meeting point, Hall B", "Lounge, Hall A"), (0 until places.adapter.count).map { places.adapter.getItem(it).toString() })
        // Position 1 is the second place listed, the one asserted on the stored request below.
        places.performItemClick(places, 1, places.adapter.getItemId(1))
        awaitTrue("the screen left", ::idle) { nodeShowing(root, "Next month") == null }

        // Signing in as user-2 makes the query answer from the invitee's side.
        signInSeedUser(running.backend, component, SelfUser("user-2"), "alan@example.com")
        val requests = component.apiClient.execute("MeetingRequests", "query MeetingRequests { x }").getJSONArray("meetingRequests")
        // The slot labelled 14:00 - 14:30 in Paris time is stored in UTC, one hour earlier on that
        // day, so it is matched by its 13:00Z start. single() fails unless exactly one request
        // starts at that instant.
        val request = (0 until requests.length()).map { requests.getJSONObject(it) }.single { it.getString("startsAt") == "2027-03-10T13:00:00Z" }
        assertEquals("Lounge, Hall A", request.getString("place"))
        assertEquals("user-1", request.getJSONObject("requester").getString("id"))
    }
}
