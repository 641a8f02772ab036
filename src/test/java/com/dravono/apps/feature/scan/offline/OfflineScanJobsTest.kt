package com.dravono.apps.feature.scan.offline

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
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.Executors

/** A badge scanned offline: it is queued in the device store and its sheet offers to qualify it or see the pending scans. */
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

    @Test
    fun aScanMadeOfflineIsQueuedAndItsSheetShown() {
        host.setOnline(false)
        host.showBadge("BADGE-T-0004")
        host.start(ScanActivity.create(host.app, ScanParams(ScanMode.QR_CODE, com.valsafen.android.internal.lc0.b("Tech Summit", "event-1"), null)))
        host.awaitTrue("the offline scan's sheet") { "See my pending scans" in host.composeTexts() }
        assertTrue(host.composeTexts().containsAll(listOf("Scan saved offline", "Qualify now")))
        assertEquals(listOf("BADGE-T-0004"), queued())
        // Nothing reached the backend: Katherine is not connected.
        host.setOnline(true)
        assertTrue("user-4" !in host.connectionIds())
    }
}
