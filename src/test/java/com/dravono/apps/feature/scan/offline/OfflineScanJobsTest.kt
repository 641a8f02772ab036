package com.dravono.apps.feature.scan.offline

import android.app.Activity
import com.dravono.apps.core.data.model.ScanMode
import com.dravono.apps.feature.scan.ScanHost
import com.dravono.apps.feature.scan.base.ScanActivity
import com.dravono.apps.feature.scan.base.ScanParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.Executors

/** A badge scanned offline: it is queued in the device store, its sheet offers to qualify it or see the pending scans, and the pending scans are sent once online. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineScanJobsTest {
    private val host = ScanHost()

    @After
    fun close() = host.close()

    // Room is not read on the main thread.
    private fun queued() = Executors.newSingleThreadExecutor().submit<List<String>> {
        host.component.nonPurgeableDao.getOfflineScans("event-1").map { it.content }
    }.get()

    private fun scanOffline(): ActivityController<out Activity> {
        host.setOnline(false)
        host.showBadge("BADGE-T-0004")
        val scan = host.start(ScanActivity.create(host.app, ScanParams(ScanMode.QR_CODE, com.valsafen.android.internal.lc0.b("Tech Summit", "event-1"), null)))
        host.awaitTrue("the offline scan's sheet") { "See my pending scans" in host.composeTexts() }
        return scan
    }

    @Test
    fun aScanMadeOfflineIsQueuedListedAndSentOnceOnline() {
        val scan = scanOffline()
        assertTrue(host.composeTexts().containsAll(listOf("Scan saved offline", "Qualify now")))
        assertEquals(listOf("BADGE-T-0004"), queued())
        host.clickCompose("See my pending scans")
        host.awaitTrue("the pending scans") { "BADGE-T-0004" in host.composeTexts() }
        // Nothing reached the backend: Katherine is not connected.
        host.setOnline(true)
        assertTrue("user-4" !in host.connectionIds())
        // Back online, the user returns to the list: the scan is sent and leaves the queue.
        scan.pause().resume()
        host.awaitTrue("the emptied list") { "No scans are waiting to be sent" in host.composeTexts() }
        assertTrue("user-4" in host.connectionIds())
        assertEquals(emptyList<String>(), queued())
    }

    @Test
    fun aQueuedScanIsRatedOnItsPage() {
        val scan = scanOffline()
        host.clickCompose("Qualify now")
        host.start(org.robolectric.Shadows.shadowOf(scan.get()).nextStartedActivity)
        host.awaitTrue("the scan's page") { "Rating" in host.composeTexts() }
        host.clickCompose("☆", 3)
        host.awaitTrue("four stars") { host.composeTexts().count { it == "★" } == 4 }
        val rating = Executors.newSingleThreadExecutor().submit<Double?> { host.component.nonPurgeableDao.getOfflineScans("event-1").single().rating }.get()
        assertEquals(4.0, rating!!, 0.0)
    }
}
