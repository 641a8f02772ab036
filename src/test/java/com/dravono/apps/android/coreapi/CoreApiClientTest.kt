/*
 * Runs the app's generated Core API operations through its ApiClient against a backend that the
 * RunningBackend rule starts for each test. Most tests first sign in by posting the hosted login
 * form and storing the cookie's value as the session token. The assertions then check seed data,
 * cursor paging and the way refusals surface. refusal catches the ApiException and returns it so
 * its status, code and message can be checked, while the access repository shows whether the
 * session survived.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.postHostedForm
import android.os.Looper
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.ui.main.SessionExpiredActivity
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsActivity
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.api.ApiException
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.wg.n1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The generated Core API operations, run through the app's ApiClient against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoreApiClientTest {
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    /**
     * The app's component, cast to AppComponent; its ApiClient sends each operation with the
     * session held in the component's access repository.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as DravonoApp).S1() as AppComponent
    private val client get() = component.apiClient

    /** Logs in on the hosted page as the browser would and stores the session it gives. */
    private fun signIn(email: String, userId: String) {
        // The token is the value of the first cookie: for "a=xyz; Path=/", substringAfter('=')
        // gives "xyz; Path=/" and substringBefore(';') then gives "xyz".
        val connection = postHostedForm(backend.url() + "/auth/login", mapOf("email" to email, "password" to "secret", "return_to" to "/"))
        assertEquals(302, connection.responseCode)
        val token = connection.getHeaderField("Set-Cookie").substringAfter('=').substringBefore(';')
        // Storing a new login replaces the earlier one, so a second signIn makes later operations
        // run as the other user.
        component.accessRepository.onLoggedIn(token, SelfUser(userId))
    }

    /**
     * Runs block and returns the ApiException it throws. Any other exception propagates, and a
     * block that returns normally fails the test.
     */
    private fun refusal(block: () -> Unit): ApiException {
        try {
            block()
        } catch (e: ApiException) {
            return e
        }
        fail("expected an ApiException")
        // fail always throws, but its declared return type is void, so this throw is what lets the
        // function end without returning an exception.
        throw AssertionError()
    }

    @Test
    fun meetingCountsAreTheSignedInUsersMeetingsInTheEvent() {
        signIn("ada@example.com", "user-1")
        assertEquals(2, client.execute(MyMeetingsCountQuery("event-1")).meetings.size)
        assertEquals(1, client.execute(MyMeetingsCountQuery("event-2")).meetings.size)
        signIn("alan@example.com", "user-2")
        assertEquals(listOf("meeting-1", "meeting-3"), client.execute(MyMeetingsCountQuery("event-1")).meetings.map { it.id })
    }

    @Test
    fun exhibitorMeetingCountIsForMembersOnly() {
        signIn("ada@example.com", "user-1")
        // The count comes from the page info's totalResults and not from a list of nodes.
        assertEquals(2, client.execute(MyExhibitorMeetingsCountQuery("exhibitor-1", "event-1")).allExhibitorMeetings.pageInfo.totalResults)
        signIn("alan@example.com", "user-2")
        // A non-member is refused with the FORBIDDEN code instead of getting a count of zero.
        assertEquals("FORBIDDEN", refusal { client.execute(MyExhibitorMeetingsCountQuery("exhibitor-1", "event-1")) }.code)
    }

    @Test
    fun matchmakingCriteriaAreReadableOnlyOnOneself() {
        signIn("ada@example.com", "user-1")
        val mine = client.execute(MyMatchmakingCriteriaQuery("user-1")).criteria!!
        // The result is polymorphic: __typename names the concrete type, and the onCore_SelfUser
        // branch is filled only when that type matches.
        assertEquals("Core_SelfUser", mine.__typename)
        assertEquals(listOf("AI", "Robotics"), mine.onCore_SelfUser?.lookingForTags)
        val theirs = client.execute(MyMatchmakingCriteriaQuery("user-2")).criteria!!
        assertNull("the Core_SelfUser branch is skipped for another type", theirs.onCore_SelfUser)
        // An unknown user id gives null criteria, not an error.
        assertNull(client.execute(MyMatchmakingCriteriaQuery("nobody")).criteria)
    }

    @Test
    @Suppress("DEPRECATION")
    fun suggestedCriteriaMatchTheSearch() {
        signIn("ada@example.com", "user-1")
        // Suggestions are matched against the search text, and text that matches none gives an
        // empty list rather than null.
        assertEquals(listOf("Robotics", "Rust"), client.execute(SuggestedMatchmakingCriteriaQuery("r")).suggestions)
        assertEquals(emptyList<String>(), client.execute(SuggestedMatchmakingCriteriaQuery("zzz")).suggestions)
    }

    @Test
    fun suggestedEventsArePagedByStartTime() {
        signIn("ada@example.com", "user-1")
        // With first set to 2, the page holds two of the community's events, event-2 before
        // event-1, and reports that a next page exists.
        val first = client.execute(SuggestedEventsListQuery("community-1", n1.c(Core_CursorPaginationInput(first = n1.c(2)))))
            .communities.nodes.single()!!.suggestedEvents!!
        assertEquals(listOf("event-2", "event-1"), first.nodes.map { it.eventBasicInfo.id })
        assertTrue(first.pageInfo.pageInfoBis.hasNextPage)
        // The second node's basic info carries the user's attendance, the content views and the
        // badge-scanning flag along with the title.
        val summit = first.nodes[1].eventBasicInfo
        assertEquals("Tech Summit", summit.title)
        assertTrue(summit.userStatus!!.isAttending)
        assertEquals(listOf("Program", "Replays"), summit.contents!!.views.map { it.name })
        assertEquals(true, summit.eventPerson?.isScanningBadgesAllowed)

        // The first page's endCursor, passed as after, yields the rest: one event, with no next
        // page but a previous one.
        val after = first.pageInfo.pageInfoBis.endCursor
        val second = client.execute(SuggestedEventsListQuery("community-1", n1.c(Core_CursorPaginationInput(after = n1.c(after)))))
            .communities.nodes.single()!!.suggestedEvents!!
        assertEquals(listOf("event-3"), second.nodes.map { it.eventBasicInfo.id })
        assertFalse(second.pageInfo.pageInfoBis.hasNextPage)
        assertTrue(second.pageInfo.pageInfoBis.hasPreviousPage)

        // Without pagination input all three events come back in one page, and an unknown
        // community gives an empty node list rather than an error.
        assertEquals(3, client.execute(SuggestedEventsListQuery("community-1")).communities.nodes.single()!!.suggestedEvents!!.nodes.size)
        assertTrue(client.execute(SuggestedEventsListQuery("unknown")).communities.nodes.isEmpty())
    }

    @Test
    fun eventConnectionsArePaged() {
        signIn("ada@example.com", "user-1")
        // With first set to 1, the two connections are split over two pages, and the second page
        // is fetched with the first page's endCursor.
        val first = client.execute(MyEventConnectionsQuery("event-1", n1.c(Core_CursorPaginationInput(first = n1.c(1))))).connections
        assertEquals(listOf("Alan"), first.nodes.map { it.firstName })
        assertTrue(first.pageInfo.pageInfoBis.hasNextPage)
        val second = client.execute(MyEventConnectionsQuery("event-1", n1.c(Core_CursorPaginationInput(after = n1.c(first.pageInfo.pageInfoBis.endCursor))))).connections
        assertEquals(listOf("US Navy"), second.nodes.map { it.company })
        assertFalse(second.pageInfo.pageInfoBis.hasNextPage)
    }

    @Test
    fun graphQlErrorBecomesAnApiException() {
        signIn("ada@example.com", "user-1")
        // The backend reports an unknown event as a GraphQL error inside an HTTP 200 response. The
        // client still throws, carrying the 200 status, the error's code and its message.
        val error = refusal { client.execute(MyMeetingsCountQuery("no-such-event")) }
        assertEquals(200, error.status)
        assertEquals("NOT_FOUND", error.code)
        assertEquals("No such event", error.getError())
        assertTrue("a refused operation keeps the session", component.accessRepository.isLoggedIn())
    }

    @Test
    fun httpErrorBecomesAnApiException() {
        signIn("ada@example.com", "user-1")
        // The client uses the changed address for this request, which goes to a path the backend
        // does not serve and so returns 404; the rule clears the property after the test.
        System.setProperty("dravono.apiUrl", backend.url() + "/missing")
        val error = refusal { client.execute(MyMeetingsCountQuery("event-1")) }
        assertEquals(404, error.status)
        // The session survives this 404, as it survives the GraphQL error above, unlike the 401
        // below.
        assertTrue(component.accessRepository.isLoggedIn())
    }

    @Test
    fun expiredTokenRevokesTheSessionAndOpensSessionExpired() {
        // This token is stored without a hosted sign-in, and the backend answers it with 401.
        component.accessRepository.onLoggedIn("expired-token", SelfUser("user-1"))
        // A terms screen is running when the 401 revokes the session. After the main looper idles,
        // the session-expired screen is the next started activity.
        Robolectric.buildActivity(TermsAndConditionsActivity::class.java).setup()
        val error = refusal { client.execute(MyMeetingsCountQuery("event-1")) }
        assertEquals(401, error.status)
        assertFalse(component.accessRepository.isLoggedIn())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SessionExpiredActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
