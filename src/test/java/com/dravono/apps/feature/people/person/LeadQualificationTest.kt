/*
 * Tests lead qualification on a person's page in three ways. It goes through the UI from the page
 * to the qualifier form and back, calls QualificationSectionManager directly to check when the
 * event section names an event, and switches events on a page for someone connected at two events.
 * The UI tests start activities through ScanHost, which keeps them for closing and advances the
 * main looper by real elapsed time in awaitTrue. shownOn lays the window out before each text
 * check, so rows below the first screenful are in the semantics tree.
 */
package com.dravono.apps.feature.people.person

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.feature.scan.ScanHost
import com.valsafen.android.internal.domain.Person
import com.valsafen.android.internal.event.EventData
import com.valsafen.android.internal.eventui.EventDataToSimpleEventItemUiConverter
import com.valsafen.android.internal.events.Event
import com.valsafen.android.internal.qualification.ConnectionInfo
import com.valsafen.android.internal.qualification.QualificationCachedRepository
import com.valsafen.android.internal.qualification.QualificationResponsesStateGenerator
import com.valsafen.android.internal.qualificationui.EventSection
import com.valsafen.android.internal.qualificationui.FormFieldToUiReplyConverter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Qualifying a person as a lead from their page, as a member of an exhibitor's team. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeadQualificationTest {
    /**
     * Constructing the host signs in the seed user, grants the camera permission and reports the
     * network online before any test body runs.
     */
    private val host = ScanHost()

    @After
    fun close() = host.close()

    /** Whether [what] shows on [page], laid out tall enough for all its rows. */
    private fun shownOn(page: android.app.Activity, what: String): Boolean {
        // An exact 1080 by 6000 layout makes a long page place every row, and the text is then
        // searched in all Compose windows shown, not only this page.
        page.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 6000) }
        return what in host.composeTexts()
    }

    @Test
    fun aTeamMemberQualifiesAPersonFromTheirPageAndSeesTheAnswers() {
        // Ada is on Acme's team at event-1, whose qualifier form rates leads: Katherine's page offers it.
        val page = host.start(host.component.navigator.navigateToUser(host.app, "event-1", "user-4", null))
        // Each call lays the page out again, so later checks see rows that loaded after the first
        // layout.
        val shown = { what: String -> shownOn(page.get(), what) }
        host.awaitTrue("the qualification row") { shown("Lead qualification") }
        host.clickCompose("Qualify")
        // The form is the activity the page started; starting it through the host adds it to those
        // the host destroys in close.
        val form = host.start(shadowOf(page.get()).nextStartedActivity)
        host.awaitTrue("Katherine's form") { "How interested is the lead?" in host.composeTexts() }
        host.clickCompose("Hot")
        host.clickCompose("Save")
        // Saving finishes the form activity, and the test takes that as the sign the answers were
        // sent.
        host.awaitTrue("the saved form") { form.get().isFinishing }
        // Cycling the page through pause, stop, restart and resume is how the user returns from
        // the form, and the page has to show the saved answer after that.
        page.pause().stop().restart().resume()
        // An answer shows as the question, a colon and the chosen option.
        host.awaitTrue("the answer on the page") { shown("How interested is the lead?: Hot") }
    }

    @Test
    fun withSeveralEventsTheFocusedOneIsNamedAndItsAnswersRead() = runBlocking {
        val manager = QualificationSectionManager(
            FormFieldToUiReplyConverter(), host.component.userRepository, EventDataToSimpleEventItemUiConverter(),
            QualificationResponsesStateGenerator(), QualificationCachedRepository(host.component.apiClient),
        )
        // Katherine is connected at Design Week and then Tech Summit; with event-1 focused the
        // section must name Tech Summit even though it comes second.
        val katherine = ConnectionInfo(Person("user-4", "Katherine Johnson"), "user-4", ConnectionStatus.Connected.WithEvents(listOf(EventData("event-2", "Design Week"), EventData("event-1", "Tech Summit"))))
        manager.setEventId("event-1")
        manager.setConnectionInfo(katherine, null)
        assertEquals(EventSection.Event(Event("event-1", "Tech Summit")), manager.state.value!!.eventSection)
        // Only the focused event's single qualification item is returned.
        assertEquals(1, manager.getQualificationItems()!!.size)
        // One event alone is no choice: it is not named.
        manager.setConnectionInfo(katherine.copy(connectionStatus = ConnectionStatus.Connected.WithEvents(listOf(EventData("event-1", "Tech Summit")))), null)
        assertEquals(EventSection.None, manager.state.value!!.eventSection)
    }

    @Test
    fun withTwoEventsTheEventLineChangesTheQualificationsEvent() {
        // Ada and Grace are connected at Tech Summit and at Design Days; Ada qualifies leads only at Tech Summit.
        val page = host.start(host.component.navigator.navigateToUser(host.app, "event-1", "user-3", null))
        val shown = { what: String -> shownOn(page.get(), what) }
        // The event line shows the focused event's name.
        host.awaitTrue("the event line") { shown("Tech Summit") }

        // Clicking the event line opens the list of her events, which must show Design Days before
        // it can be chosen.
        host.clickCompose("Tech Summit")
        host.awaitTrue("the events") { "Design Days" in host.composeTexts() }
        host.clickCompose("Design Days")

        // Waits for both conditions: the qualification row is gone, since Ada qualifies only at
        // Tech Summit, and the event list has closed.
        host.awaitTrue("the qualification at Design Days") { !shown("Lead qualification") && "Design Days" !in host.composeTexts() }
        // Walks the child fragment managers depth first, because PersonFragment sits inside nested
        // hosts.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val person = (page.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.all().filterIsInstance<PersonFragment>().single()
        // ViewModelProvider on the same fragment returns the page's own view model, so its eventId
        // is the event just chosen.
        assertEquals("event-2", ViewModelProvider(person)[PersonViewModel::class.java].eventId)
    }
}
