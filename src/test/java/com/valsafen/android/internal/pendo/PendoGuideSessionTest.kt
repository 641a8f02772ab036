/*
 * Runs the app against a backend from a rule and checks the Pendo guide session through the SDK's
 * static getters. The guide key is set as a system property once for the class and cleared
 * afterwards. Each test signs in by posting the hosted login form, taking the session cookie's
 * value as the token, and passing it with the self user to the access repository. Selecting an
 * event starts a session, whose visitor data the test polls for. Selecting another event restarts
 * the session, and logging out or clearing the selection ends it.
 */
package com.valsafen.android.internal.pendo

import android.os.Looper
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.postHostedForm
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.component.AppComponent
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.pendo.io.Pendo

/** The guide session as the running app starts, updates and ends it, with the key set. */
@RunWith(RobolectricTestRunner::class)
class PendoGuideSessionTest {
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val component get() = (RuntimeEnvironment.getApplication() as DravonoApp).S1() as AppComponent

    private fun signIn() {
        val connection = postHostedForm(backend.url() + "/auth/login", mapOf("email" to "ada@example.com", "password" to "secret", "return_to" to "/"))
        // The token is the cookie's value: the text after the first '=' up to the first ';'. For a
        // header of name=abc; Path=/ it yields abc.
        val token = connection.getHeaderField("Set-Cookie").substringAfter('=').substringBefore(';')
        component.accessRepository.onLoggedIn(token, SelfUser("user-1", "Ada", "Lovelace", "ada@example.com"))
    }

    /**
     * The session is set up asynchronously, so this polls up to 100 times. Each round idles the
     * main looper and then sleeps 30 ms, about three seconds in all. It returns the first visitor
     * data that has a visitor id and passes the condition.
     */
    private fun awaitVisitorData(condition: (Map<String, Any?>) -> Boolean): Map<String, Any?> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (Pendo.getVisitorId() != null && condition(Pendo.getVisitorData())) return Pendo.getVisitorData()
            Thread.sleep(30)
        }
        throw AssertionError("no such guide session: ${Pendo.getVisitorId()} ${Pendo.getVisitorData()}")
    }

    @Test
    fun selectingAnEventWhileSignedInStartsTheSessionWithTheVisitorDetailsAndLogOutEndsIt() {
        signIn()
        component.selectedCommunityOrEventManager.selectEvent("event-1")
        // Waiting on eventId ties the data to this selection and not to an earlier one.
        val data = awaitVisitorData { it["eventId"] == "event-1" }
        assertEquals("user-1", Pendo.getVisitorId())
        // The whole map is compared, so any extra or missing key fails. prefLanguage follows the
        // default locale of the run.
        assertEquals(
            mapOf(
                "userId" to "user-1", "firstName" to "Ada", "lastName" to "Lovelace", "email" to "ada@example.com",
                "prefLanguage" to Locale.getDefault().toString(), "eventId" to "event-1", "eventSlug" to "tech-summit",
                "eventStartsAt" to "2027-03-10T10:00+01:00", "eventEndsAt" to "2027-03-12T19:00+01:00",
                "communityId" to "community-1", "eventPersonId" to "event-person-1", "isExhibitors" to true,
                "exhibitorsName" to "Acme Robotics", "exhibitorsId" to "exhibitor-1", "groupsName" to "Speakers", "groupsId" to "group-1",
            ),
            data,
        )

        // Another event restarts the session; there the user has no event person, so those keys go.
        component.selectedCommunityOrEventManager.selectEvent("event-2")
        val other = awaitVisitorData { it["eventId"] == "event-2" }
        assertFalse(other.containsKey("eventPersonId"))
        assertFalse(other.containsKey("isExhibitors"))

        // Twenty looper passes give any chained main-thread posts from logout time to run before
        // the id is checked.
        component.accessRepository.logout()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle() }
        assertNull(Pendo.getVisitorId())
    }

    @Test
    fun leavingTheEventEndsTheSession() {
        signIn()
        component.selectedCommunityOrEventManager.selectEvent("event-1")
        awaitVisitorData { it["eventId"] == "event-1" }
        component.selectedCommunityOrEventManager.clear()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(Pendo.getVisitorId())
        // Only the session ends; the user stays signed in.
        assertEquals("user-1", component.accessRepository.getSelfUser()?.userId)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun setKey() {
            // Set before any test runs, so the key is already present when the app starts a
            // session.
            System.setProperty("dravono.pendoKey", "test-key")
        }

        @JvmStatic
        @AfterClass
        fun clearKey() {
            System.clearProperty("dravono.pendoKey")
        }
    }
}
