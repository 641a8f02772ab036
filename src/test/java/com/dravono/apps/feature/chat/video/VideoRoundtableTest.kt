/*
 * Checks a session's roundtable call end to end: as the host's seed user the test joins the call
 * through the app's API and connects to it with the OpenTok SDK, then signs in the default user,
 * who joins from the session's page and must see both people on the call screen's tiles and in its
 * participants sheet, and then only one person once the host leaves. A second test sorts tiles
 * with ParticipantComparator directly, with no screen. The host's session sits in a field so
 * teardown can disconnect it even when a test fails early.
 */
package com.dravono.apps.feature.chat.video

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.ChatScreens
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.valsafen.android.internal.person.Person
import com.valsafen.android.internal.q80.f
import com.valsafen.android.internal.q80.p
import com.valsafen.android.internal.q80.q
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A session's roundtable joined from its page: the call screen with everyone in it, in order. */
@RunWith(RobolectricTestRunner::class)
class VideoRoundtableTest {
    private val screens = ChatScreens()
    /**
     * Null until the first test connects the host; teardown disconnects it only when it is set.
     */
    private var host: Session? = null

    @After
    fun close() {
        // Runs before the bench's close, which stops the backend and closes the screens.
        host?.disconnect()
        screens.close()
    }

    @Test
    fun joiningASessionsRoundtableShowsEveryoneInTheCallAsTiles() = with(screens) {
        // The roundtable's host, Alan, is in the call already.
        logIn("alan@example.com", "user-2")
        // Asked while signed in as the host; the answer carries the API key, session id and token
        // that the SDK session below needs.
        val alan = component.apiClient.execute("JoinRoundtable", "mutation JoinRoundtable", JSONObject().put("sessionId", "session-3"))
            .getJSONObject("joinRoundtable")
        // Connected and publishing from the test itself, so the call already has a participant
        // when the user joins.
        host = Session(app, alan.getString("apiKey"), alan.getString("sessionId")).apply {
            connect(alan.getString("token"))
            publish(Publisher(app))
        }

        // Signing in the default user replaces the host in the app; the host's SDK session stays
        // connected.
        logIn()
        val page = open(ProgramCarouselActivity::class.java, ProgramCarouselActivity.forSession(app, "session-3", "event-1"))
        awaitTrue("the join row") { page.window.decorView.findViewById<View>(R.id.programJoinRoundtable) != null }
        page.window.decorView.requireViewById<View>(R.id.programJoinRoundtable).performClick()
        var started: android.content.Intent? = null
        // The intent is kept inside the wait because nextStarted takes it off Robolectric's queue
        // of started activities.
        awaitTrue("the call screen") { nextStarted()?.also { started = it } != null }
        val call = open(VonageVideoActivity::class.java, started!!)

        // The two tiles appear in name order, the order the second test checks for the comparator.
        awaitTrue("both tiles") { call.tileNames() == listOf("Ada Lovelace", "Alan Turing") }
        call.requireViewById<View>(R.id.videoCallParticipants).performClick()
        idle()
        val list = call.supportFragmentManager.fragments.filterIsInstance<VideoParticipantsFragment>().single()
            .requireView().requireViewById<ViewGroup>(R.id.videoParticipantsList)
        // The participants sheet lists the same names, in the same order as the tiles.
        assertEquals(listOf("Ada Lovelace", "Alan Turing"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        host!!.disconnect()
        // After the host disconnects, only the joining user's tile stays.
        awaitTrue("Alan's leaving") { call.tileNames() == listOf("Ada Lovelace") }
    }

    @Test
    fun participantsAreOrderedByTheirNamesAsWritten() {
        // Four tiles built from plain names and one from a Person; the expected order follows raw
        // character codes: the question mark before the capitals, and the lowercase name last, so
        // the comparator does not ignore case.
        val tiles = listOf("Grace Hopper", "Alan Turing", "ada", "?").map { f(null, q(it), false) } +
            f(null, p(Person("user-4", "Katherine Johnson")), false)
        assertEquals(
            listOf("?", "Alan Turing", "Grace Hopper", "Katherine Johnson", "ada"),
            tiles.sortedWith(ParticipantComparator()).map { it.j().c() },
        )
    }
}
