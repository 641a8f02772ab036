package com.dravono.apps.feature.scan.offline

import android.app.Activity
import com.dravono.apps.core.data.model.ScanMode
import com.dravono.apps.feature.scan.ScanHost
import com.dravono.apps.feature.scan.base.ScanActivity
import com.dravono.apps.feature.scan.base.ScanParams
import com.dravono.apps.feature.scan.offline.details.OfflineScansActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.Executors

/** Scans made offline, as the badge scanner queues them: their sheet, the pending list, a scan's page, and the later sync. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineScanJobsTest {
    private val host = ScanHost()

    @After
    fun close() = host.close()

    private fun scanOffline(badge: String): ActivityController<out Activity> {
        host.showBadge(badge)
        host.setOnline(false)
        return host.start(ScanActivity.create(host.app, ScanParams(ScanMode.QR_CODE, com.valsafen.android.internal.lc0.b("Tech Summit", "event-1"), null)))
    }

    // Room is not read on the main thread.
    private fun queued() = Executors.newSingleThreadExecutor().submit<List<com.dravono.apps.core.data.db.room.model.OfflineScanEntity>> {
        host.component.nonPurgeableDao.getOfflineScans("event-1")
    }.get()

    @Test
    fun aScanMadeOfflineIsListedThenSentOnceOnline() {
        val scanner = scanOffline("BADGE-T-0004")
        host.awaitTrue("the offline scan's sheet") { "See my pending scans" in host.composeTexts() }
        host.clickCompose("See my pending scans")
        host.awaitTrue("the pending scans") { "BADGE-T-0004" in host.composeTexts() }
        assertEquals(listOf("BADGE-T-0004"), queued().map { it.content })
        assertTrue("user-4" !in host.connectionIds())

        // Back online, the list sends what it holds when the user comes back to it.
        host.setOnline(true)
        scanner.pause().resume()
        host.awaitTrue("the sent scans") { "No scans are waiting to be sent" in host.composeTexts() }
        assertTrue("user-4" in host.connectionIds())
        assertEquals(emptyList<Any>(), queued())
    }

    @Test
    fun aScanTheBackendRefusesStaysQueuedWithItsError() {
        val scanner = scanOffline("BADGE-D-0004")
        host.awaitTrue("the offline scan's sheet") { "See my pending scans" in host.composeTexts() }
        host.clickCompose("See my pending scans")
        host.awaitTrue("the pending scans") { "BADGE-D-0004" in host.composeTexts() }
        host.setOnline(true)
        scanner.pause().resume()
        host.awaitTrue("the refused scan") { "Not sent: USER_NOT_IN_EVENT" in host.composeTexts() }
        assertEquals(listOf("USER_NOT_IN_EVENT"), queued().map { it.errorCode })
    }

    @Test
    fun aScanMadeOfflineIsRatedOnItsPage() {
        val scanner = scanOffline("BADGE-T-0004")
        host.awaitTrue("the offline scan's sheet") { "Qualify now" in host.composeTexts() }
        host.clickCompose("Qualify now")
        val page = shadowOf(scanner.get()).nextStartedActivity
        assertEquals(OfflineScansActivity::class.java.name, page.component?.className)
        val details = host.start(page)
        host.awaitTrue("the scan's page") { "BADGE-T-0004" in host.composeTexts() }
        host.clickCompose("☆", index = 3)
        host.awaitTrue("the rating kept") { queued().single().rating == 4.0 }
        host.clickCompose("Ready")
        assertTrue(details.get().isFinishing)
    }
}
