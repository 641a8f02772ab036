/*
 * Drives ScanActivity end to end against the backend. ScanHost writes a QR image of a badge string
 * to the camera image property, and a scan started in QR mode reads that badge. The tests follow
 * the profile sheet, qualification through the form activity, the page opened from the sheet and
 * from my visits, scanning after a dismissed sheet and a refused lookup, and the error screen for
 * three bad codes. Activities are started through the host so close destroys them, and every wait
 * advances the main looper by real elapsed time, which keeps the lookup's time limit as on a
 * device.
 */
package com.dravono.apps.feature.scan

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.composeTexts
import com.dravono.apps.core.data.model.ScanMode
import com.dravono.apps.feature.scan.base.ScanActivity
import com.dravono.apps.feature.scan.base.ScanParams
import com.dravono.apps.feature.scan.dialog.ScanErrorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Badge QR scanning from an event's scan entry: the scanned profile in its sheet, the lead qualified from it, scanning going on after the sheet or a failed lookup, and each scan error (scans made offline: OfflineScanJobsTest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own host.
     */
    private val host = ScanHost()

    @After
    fun close() = host.close()

    /**
     * Each test calls showBadge before this, since showBadge sets the camera image property that
     * the scan then reads.
     */
    private fun scanIn(eventId: String, title: String): ScanActivity =
        host.start(ScanActivity.create(host.app, ScanParams(ScanMode.QR_CODE, com.valsafen.android.internal.lc0.b(title, eventId), null))).get() as ScanActivity

    private fun connectionIds() = host.connectionIds()

    @Test
    fun scanningABadgeConnectsThePersonShowsTheProfileSheetAndQualifiesTheLead() {
        host.showBadge("BADGE-T-0004")
        scanIn("event-1", "Tech Summit")
        // Ada is on Acme's team, which qualifies its leads: the sheet offers to qualify Katherine.
        host.awaitTrue("the profile sheet") { "Qualify lead" in host.composeTexts() }
        assertTrue(host.composeTexts().containsAll(listOf("Scan complete", "Katherine Johnson", "Mathematician, NASA", "View profile")))
        // The scan itself connects Ada with Katherine, which is checked through the backend's
        // connections query for event-1 rather than through the UI.
        assertTrue("user-4" in connectionIds())
        // Qualifying her: the exhibitor's questions, answered and saved to the backend.
        host.clickCompose("Qualify lead")
        // The form is the activity that the first started screen, the scan, launched.
        val form = host.start(org.robolectric.Shadows.shadowOf(host.activities.first()).nextStartedActivity)
        host.awaitTrue("the questions") { "How interested is the lead?" in host.composeTexts() }
        host.clickCompose("Warm")
        host.clickCompose("Save")
        host.awaitTrue("the saved form") { form.get().isFinishing }
        // Reads the forms back from the backend; exactly one form, qualified by the user, is
        // expected.
        val forms = kotlinx.coroutines.runBlocking {
            com.valsafen.android.internal.repository.LeadQualificationRepository(host.component.apiClient).getQualifierForms("event-1", "user-4")
        }
        assertEquals(listOf(true), forms.exhibitors.flatMap { it.forms }.map { it.qualifiedByMe })
    }

    /** The texts that [activity] shows, its views and compose views laid out first. */
    private fun shown(activity: Activity): List<String> = activity.window.decorView.run {
        // An exact 1080 by 6000 layout makes rows far down the page get measured and placed before
        // their texts are read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
        // View texts count only shown views, and Compose texts are those of this window alone.
        host.texts(this) + composeTexts(this)
    }

    @Test
    fun viewProfileAfterQualifyingShowsTheAnswerOnThePageAsDoesThePersonOpenedFromMyVisit() {
        host.showBadge("BADGE-T-0004")
        // The controller is kept, not just the activity, so the scan can be paused and resumed
        // around the form.
        val scanning = host.start(ScanActivity.create(host.app, ScanParams(ScanMode.QR_CODE, com.valsafen.android.internal.lc0.b("Tech Summit", "event-1"), null)))
        val scan = scanning.get()
        host.awaitTrue("the profile sheet") { "Qualify lead" in host.composeTexts() }
        host.clickCompose("Qualify lead")
        // Pausing the scan while the form runs matches what the system does when another activity
        // covers it.
        scanning.pause()
        val form = host.start(shadowOf(scan).nextStartedActivity)
        host.awaitTrue("the questions") { "How interested is the lead?" in host.composeTexts() }
        host.clickCompose("Cold")
        host.clickCompose("Save")
        host.awaitTrue("the saved form") { form.get().isFinishing }
        // Back on the scan screen the camera sees her badge again; the page opened from its sheet is in the scan's event.
        scanning.resume()
        host.awaitTrue("the profile sheet again") { "View profile" in host.composeTexts() }
        host.clickCompose("View profile")
        val page = host.start(shadowOf(scan).nextStartedActivity).get()
        // shown lays the page out on each call, so both texts are read after a fresh layout.
        host.awaitTrue("the answer on the page") { "Katherine Johnson" in shown(page) && "How interested is the lead?: Cold" in shown(page) }

        // So does her page opened from the event's "my visit" connections.
        val visits = host.start(host.component.navigator.myVisitsIntent(host.app, "event-1", "Tech Summit", "PEOPLE")).get()
        val list = { visits.findViewById<RecyclerView>(com.dravono.apps.android.R.id.recyclerView)!! }
        // Finds the first row whose shown texts include Katherine, and gives null until the list
        // has bound her row.
        val row = { (0 until list().childCount).map { list().getChildAt(it) }.firstOrNull { "Katherine Johnson" in host.texts(it) } }
        // shown(visits) runs first for its layout, so rows exist before row() looks among them.
        host.awaitTrue("Katherine among the connections") { shown(visits).isNotEmpty() && row() != null }
        row()!!.performClick()
        // Clicking her row starts a further activity, whose intent is taken from the list's
        // shadow.
        val carousel = host.start(shadowOf(visits).nextStartedActivity).get()
        host.awaitTrue("the answer on the page from my visit") { "How interested is the lead?: Cold" in shown(carousel) }
    }

    @Test
    fun scanningGoesOnOnceTheSheetIsClosedAndAfterAFailedLookup() {
        host.showBadge("BADGE-T-0002")
        scanIn("event-1", "Tech Summit")
        host.awaitTrue("Alan's sheet") { "Alan Turing" in host.composeTexts() }
        // The next badge's first lookup fails: its toast, then the badge is read again.
        host.backend.refuseOnce("ScanCode")
        // The badge is switched before the sheet is dismissed, so the first read after dismissal
        // is Katherine's.
        host.showBadge("BADGE-T-0004")
        // Dismisses Alan's sheet through the Dismiss action of the first semantics node that has
        // one.
        host.composeNodes().first { SemanticsActions.Dismiss in it.config }.config[SemanticsActions.Dismiss].action!!.invoke()
        // Any toast counts; its wording is not checked.
        host.awaitTrue("the failed lookup's toast") { ShadowToast.getTextOfLatestToast() != null }
        host.awaitTrue("Katherine's sheet") { "Katherine Johnson" in host.composeTexts() }
    }

    /**
     * Waits until the nested nav host's current fragment is the error fragment, then returns its
     * shown view texts in view-tree order.
     */
    private fun errorShown(activity: ScanActivity): List<String> {
        host.awaitTrue("the error screen") {
            activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment is ScanErrorFragment
        }
        // The toolbar's title comes first.
        val error = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        return host.texts(error.requireView())
    }

    @Test
    fun eachScanErrorShowsItsMessage() {
        host.showBadge("not a badge")
        // A string that is not a badge must give the not-an-attendee message somewhere on the
        // error screen.
        assertTrue("This QR code is not an attendee badge." in errorShown(scanIn("event-1", "Tech Summit")))

        host.showBadge("BADGE-D-0004")
        val otherEvent = errorShown(scanIn("event-1", "Tech Summit"))
        // After the title come the heading, the body and the button, in that order.
        assertEquals(listOf("Badge from another event", "This person is not registered for this event.", "Back to scanning"), otherEvent.drop(1).take(3))

        host.showBadge("BADGE-D-0004")
        // The same badge scanned in event-2 gives a different error, ending with a Learn more
        // action; each scanIn starts a new activity that stays open until close.
        val notAllowed = errorShown(scanIn("event-2", "Design Days"))
        assertEquals(listOf("Scanning not available", "Badge scanning is not available to you in this event.", "Learn more"), notAllowed.drop(1).take(3))
    }
}
