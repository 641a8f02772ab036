package com.dravono.apps.feature.qualifiers

import com.dravono.apps.core.data.model.ScanMode
import com.dravono.apps.feature.scan.ScanHost
import com.dravono.apps.feature.scan.base.ScanActivity
import com.dravono.apps.feature.scan.base.ScanParams
import com.valsafen.android.internal.repository.LeadQualificationRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Qualifying a lead from the scanned profile's sheet: the exhibitor's questions, answered and saved to the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QualificationJobsTest {
    private val host = ScanHost()

    @After
    fun close() = host.close()

    @Test
    fun aScannedLeadIsQualifiedWithTheExhibitorsQuestions() {
        host.showBadge("BADGE-T-0004")
        val scanner = host.start(ScanActivity.create(host.app, ScanParams(ScanMode.QR_CODE, com.valsafen.android.internal.lc0.b("Tech Summit", "event-1"), null)))
        host.awaitTrue("the profile sheet") { "Qualify lead" in host.composeTexts() }
        host.clickCompose("Qualify lead")
        val form = host.start(shadowOf(scanner.get()).nextStartedActivity)
        host.awaitTrue("the questions") { "How interested is the lead?" in host.composeTexts() }
        assertTrue(host.composeTexts().containsAll(listOf("Lead rating", "Hot", "Warm", "Cold")))
        host.clickCompose("Warm")
        host.clickCompose("Save")
        host.awaitTrue("the saved form") { form.get().isFinishing }
        val forms = runBlocking { LeadQualificationRepository(host.component.apiClient).getQualifierForms("event-1", "user-4") }
        assertEquals(listOf(true), forms.exhibitors.flatMap { it.forms }.map { it.qualifiedByMe })
    }
}
