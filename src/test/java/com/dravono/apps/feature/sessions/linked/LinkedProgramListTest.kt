/*
 * Drives LinkedProgramListFragment inside a started ProgramListActivity and checks its rows
 * against the data CatalogHost serves. Each test opens the fragment for one linked id. It then
 * waits through host.awaitTrue until the titles and bookmark states read from the RecyclerView
 * match, and acts on a row or its bookmark button. Rows are read only after host.layout has laid
 * the activity out, and the host is closed after every test.
 */
package com.dravono.apps.feature.sessions.linked

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.android.storedSessionBookmark
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.utils.SparkButton
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity
import com.dravono.apps.feature.sessions.details.ProgramCarouselArgs
import com.dravono.apps.feature.sessions.list.ProgramListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The sessions linked to an exhibitor, a person or a session, shown over the program's activity (a
 * session page's "see all" opens it too: ProgramDetailsJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class LinkedProgramListTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own host, which tearDown
     * closes.
     */
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    /**
     * Starts the activity for view-1 of event-1, then adds the fragment over android.R.id.content
     * with commitNow so that its view exists before the list is looked up; the activity is
     * returned too, because rows has to lay it out.
     */
    private fun open(linkedId: String): Pair<ProgramListActivity, RecyclerView> {
        val activity = host.start(
            ProgramListActivity::class.java,
            ProgramListActivity.createIntent(host.component.application, "view-1", ContentContext.Event("event-1"), "Program", 0),
        )
        val fragment = LinkedProgramListFragment.newInstance("event-1", linkedId)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment.requireView().requireViewById(R.id.recyclerView)
    }

    /** Title and bookmark of each row. */
    private fun rows(activity: ProgramListActivity, list: RecyclerView): List<Pair<String, Boolean>> {
        // Laying out first makes childCount count the bound rows; only attached children are read,
        // so a row that is not laid out is not seen.
        host.layout(activity)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.requireViewById<TextView>(R.id.titleText).text.toString() to it.requireViewById<SparkButton>(R.id.attendButton).isChecked
        }
    }

    @Test
    fun aSessionsLinkedSessionsAreListedAndARowOpensTheSessionPage() {
        val (activity, list) = open("session-1")
        host.awaitTrue("the linked sessions") { rows(activity, list) == listOf("Robots at work" to false, "Closing panel" to true) }

        // Index 1 is the second row, Closing panel, as the wait above has just checked.
        list.getChildAt(1).performClick()

        // The click starts a new activity, so the test reads its intent from the application's
        // shadow.
        val opened = shadowOf(host.component.application).nextStartedActivity
        assertEquals(ProgramCarouselActivity::class.java.name, opened.component?.className)
        // The carousel's pages arrive in the destinationArgs bundle; two pages are expected, as
        // many as the rows listed above.
        val pages = ProgramCarouselArgs.fromBundle(opened.getBundleExtra("destinationArgs")!!).factory
        assertEquals(2, pages.count)
        assertTrue(pages.contains(com.valsafen.android.internal.u00.q("session-4")))
    }

    @Test
    fun aPersonsLinkedSessionsAreTheOnesTheySpeakAtInThatEvent() {
        val (activity, list) = open("user-2")
        host.awaitTrue("the speaker's sessions") { rows(activity, list) == listOf("Opening keynote" to true, "Robots at work" to false) }
    }

    @Test
    fun aRowsButtonPutsItsSessionInTheAgenda() {
        val (activity, list) = open("exhibitor-1")
        host.awaitTrue("the exhibitor's sessions") { rows(activity, list) == listOf("Robots at work" to false) }

        list.getChildAt(0).requireViewById<SparkButton>(R.id.attendButton).performClick()
        // SparkButton reports the tap only at the end of its check animation, and idling the main
        // looper for a second runs that animation out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Waits on the row first and on the store below, so each step fails with its own message.
        host.awaitTrue("the bookmark") { rows(activity, list) == listOf("Robots at work" to true) }
        // Robots at work is session-2.
        host.awaitTrue("the stored bookmark") { storedSessionBookmark(host.component.apiClient, "session-2") }
    }
}
