/*
 * Drives the connection request screen for one person at one event, in each of its states: sending
 * a request, accepting or declining a received one, and failing to send. Each test opens the
 * activity through its own createIntent. It waits for the status text and then checks the stored
 * status by querying the backend through the app's apiClient. The UI and the store are both
 * checked, so a screen that only shows a change without saving it fails. In the seed data,
 * "user-2" at "event-2" has no request yet and "user-3" at "event-3" has sent one to the seed
 * user.
 */
package com.dravono.apps.feature.people.connection

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dravono.apps.android.R
import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.items.CatalogHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The connection request screen, opened by its intent as the app opens it, as the seed user. */
@RunWith(RobolectricTestRunner::class)
class ConnectionRequestTest {
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    private fun open(userId: String, name: String, eventId: String): ConnectionRequestActivity = host.start(
        ConnectionRequestActivity::class.java,
        ConnectionRequestActivity.createIntent(host.component.application, userId, name, PersonContext.Event(eventId), null),
    )

    /**
     * The activity holds one fragment, which holds one child fragment with the screen's views;
     * single() fails the test if either count differs.
     */
    private fun ConnectionRequestActivity.screen(): View =
        supportFragmentManager.fragments.single().childFragmentManager.fragments.single().requireView()

    private fun ConnectionRequestActivity.status() = screen().requireViewById<TextView>(R.id.connectionStatus).text.toString()

    /**
     * Asks the backend what it stored for the pair with the query "ConnectionStatus", passing the
     * user and event ids as variables, and returns the response's "status" string.
     */
    private fun storedStatus(userId: String, eventId: String) = host.component.apiClient
        .execute("ConnectionStatus", "query ConnectionStatus { x }", JSONObject().put("userId", userId).put("eventId", eventId))
        .getString("status")

    @Test
    fun aRequestSentWithAMessageStaysPending() {
        val activity = open("user-2", "Alan Turing", "event-2")
        host.awaitTrue("the send form") { activity.screen().requireViewById<View>(R.id.connectionSend).visibility == View.VISIBLE }
        activity.screen().requireViewById<EditText>(R.id.connectionMessage).setText("Hello from the design days")
        activity.screen().requireViewById<View>(R.id.connectionSend).performClick()
        // After sending, the status names the person and the send button is hidden, so no second
        // request can be sent.
        host.awaitTrue("the pending request") { activity.status() == "Request sent to Alan Turing" }
        assertEquals(View.GONE, activity.screen().requireViewById<View>(R.id.connectionSend).visibility)
        // The backend keeps the sent request as "SENT" until the other person answers.
        assertEquals("SENT", storedStatus("user-2", "event-2"))
    }

    @Test
    fun acceptingAReceivedRequestConnects() {
        val activity = open("user-3", "Grace Hopper", "event-3")
        host.awaitTrue("the received request") { activity.status() == "Grace Hopper wants to connect with you" }
        activity.screen().requireViewById<View>(R.id.connectionAccept).performClick()
        host.awaitTrue("the connection") { activity.status() == "You are connected with Grace Hopper" }
        // Accepting changes the stored status from a received request to "CONNECTED".
        assertEquals("CONNECTED", storedStatus("user-3", "event-3"))
    }

    @Test
    fun decliningAReceivedRequestKeepsThePeopleApart() {
        val activity = open("user-3", "Grace Hopper", "event-3")
        host.awaitTrue("the received request") { activity.status() == "Grace Hopper wants to connect with you" }
        activity.screen().requireViewById<View>(R.id.connectionDecline).performClick()
        host.awaitTrue("the declined request") { activity.status() == "The request was declined" }
        // Declining stores "DECLINED", and the status text no longer names the person.
        assertEquals("DECLINED", storedStatus("user-3", "event-3"))
    }

    @Test
    fun aFailedRequestShowsTheErrorAndKeepsTheForm() {
        val activity = open("user-2", "Alan Turing", "event-2")
        host.awaitTrue("the send form") { activity.screen().requireViewById<View>(R.id.connectionSend).visibility == View.VISIBLE }
        // Closing the backend before the tap makes the send fail.
        host.backend.close()
        activity.screen().requireViewById<View>(R.id.connectionSend).performClick()
        // The failure is shown only as a toast.
        host.awaitTrue("the error") { ShadowToast.getTextOfLatestToast() != null }
        // The send form stays visible and the status text stays empty, so the person can try
        // again.
        assertEquals(View.VISIBLE, activity.screen().requireViewById<View>(R.id.connectionSend).visibility)
        assertEquals("", activity.status())
    }
}
