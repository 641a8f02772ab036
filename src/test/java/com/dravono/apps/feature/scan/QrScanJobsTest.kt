package com.dravono.apps.feature.scan

import com.dravono.apps.core.data.model.ScanMode
import com.dravono.apps.feature.scan.base.ScanActivity
import com.dravono.apps.feature.scan.base.ScanParams
import com.dravono.apps.feature.scan.dialog.ScanErrorFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Badge QR scanning from an event's scan entry: the scanned profile in its sheet, each scan error, and a scan made offline. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanJobsTest {
    private val host = ScanHost()

    @After
    fun close() = host.close()

    private fun scanIn(eventId: String, title: String): ScanActivity = Robolectric.buildActivity(
        ScanActivity::class.java,
        ScanActivity.create(host.app, ScanParams(ScanMode.QR_CODE, com.valsafen.android.internal.lc0.b(title, eventId), null)),
    ).setup().get()

    private fun connectionIds(): List<String> {
        val data = host.component.apiClient.execute(
            "MyEventConnectionsQuery",
            "query MyEventConnectionsQuery(\$eventId: ID!) { connections(eventId: \$eventId) { nodes { id } } }",
            JSONObject().put("eventId", "event-1"),
        )
        val nodes = data.getJSONObject("connections").getJSONArray("nodes")
        return (0 until nodes.length()).map { nodes.getJSONObject(it).getString("id") }
    }

    @Test
    fun scanningABadgeConnectsThePersonAndShowsTheProfileSheet() {
        host.showBadge("BADGE-T-0004")
        scanIn("event-1", "Tech Summit")
        // Ada is on Acme's team, which qualifies its leads: the sheet offers to qualify Katherine.
        host.awaitTrue("the profile sheet") { "Qualify lead" in host.composeTexts() }
        assertTrue(host.composeTexts().containsAll(listOf("Scan complete", "Katherine Johnson", "Mathematician, NASA", "View profile")))
        assertTrue("user-4" in connectionIds())
    }

    @Test
    fun anOfflineScanIsQueuedInTheDeviceStore() {
        host.setOnline(false)
        host.showBadge("BADGE-T-0004")
        scanIn("event-1", "Tech Summit")
        // Room is not read on the main thread.
        fun queued() = java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<String>> {
            host.component.nonPurgeableDao.getOfflineScans("event-1").map { it.content }
        }.get()
        host.awaitTrue("the queued scan") { queued().isNotEmpty() }
        assertEquals(listOf("BADGE-T-0004"), queued())
        host.awaitTrue("the offline notice") { ShadowToast.getTextOfLatestToast() == host.app.getString(com.dravono.apps.android.R.string.offline_scan_saved) }
        // Nothing reached the backend: Katherine is not connected.
        host.setOnline(true)
        assertTrue("user-4" !in connectionIds())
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
