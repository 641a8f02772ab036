package com.dravono.apps.feature.scan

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
import org.robolectric.annotation.GraphicsMode

/** Badge QR scanning from an event's scan entry: the scanned profile in its sheet, the lead qualified from it, and each scan error (scans made offline: OfflineScanJobsTest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanJobsTest {
    private val host = ScanHost()

    @After
    fun close() = host.close()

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
        assertTrue("user-4" in connectionIds())
        // Qualifying her: the exhibitor's questions, answered and saved to the backend.
        host.clickCompose("Qualify lead")
        val form = host.start(org.robolectric.Shadows.shadowOf(host.activities.first()).nextStartedActivity)
        host.awaitTrue("the questions") { "How interested is the lead?" in host.composeTexts() }
        host.clickCompose("Warm")
        host.clickCompose("Save")
        host.awaitTrue("the saved form") { form.get().isFinishing }
        val forms = kotlinx.coroutines.runBlocking {
            com.valsafen.android.internal.repository.LeadQualificationRepository(host.component.apiClient).getQualifierForms("event-1", "user-4")
        }
        assertEquals(listOf(true), forms.exhibitors.flatMap { it.forms }.map { it.qualifiedByMe })
    }

    @Test
    fun viewProfileOnTheSheetOpensTheScannedPersonsPage() {
        host.showBadge("BADGE-T-0004")
        scanIn("event-1", "Tech Summit")
        host.awaitTrue("the profile sheet") { "View profile" in host.composeTexts() }
        host.clickCompose("View profile")
        val page = host.start(org.robolectric.Shadows.shadowOf(host.activities.first()).nextStartedActivity).get()
        host.awaitTrue("the person page") { "Katherine Johnson" in host.texts(page.window.decorView) }
    }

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
        assertTrue("This QR code is not an attendee badge." in errorShown(scanIn("event-1", "Tech Summit")))

        host.showBadge("BADGE-D-0004")
        val otherEvent = errorShown(scanIn("event-1", "Tech Summit"))
        assertEquals(listOf("Badge from another event", "This person is not registered for this event.", "Back to scanning"), otherEvent.drop(1).take(3))

        host.showBadge("BADGE-D-0004")
        val notAllowed = errorShown(scanIn("event-2", "Design Days"))
        assertEquals(listOf("Scanning not available", "Badge scanning is not available to you in this event.", "Learn more"), notAllowed.drop(1).take(3))
    }
}
