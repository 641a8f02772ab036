/*
 * Unit tests of ScanResultMapper and QualifyButtonStateResolver, run without Robolectric. The
 * mapper is checked on each refusal it turns into a ScanResult2 error and on each kind of
 * ScanResult.Success it turns into a ScanTarget, including when the scan's event id is kept and
 * when it is dropped. The resolver is checked on forms answers with no exhibitors, a disabled
 * exhibitor, an enabled exhibitor with an unqualified form, and forms qualified by a teammate or
 * by the user.
 */
package com.dravono.apps.feature.scan

import com.dravono.apps.feature.scan.qrcode.QualifyAction
import com.dravono.apps.feature.scan.qrcode.QualifyButtonStateResolver
import com.dravono.apps.feature.scan.qrcode.QualifyDestination
import com.dravono.apps.feature.scan.qrcode.ScanResult2
import com.dravono.apps.feature.scan.qrcode.ScanResultMapper
import com.dravono.apps.feature.scan.qrcode.ScanTarget
import com.valsafen.android.internal.b30.c
import com.valsafen.android.internal.b30.h
import com.valsafen.android.internal.i30.f
import com.valsafen.android.internal.i30.n0
import com.valsafen.android.internal.i30.o0
import com.valsafen.android.internal.i30.q
import com.valsafen.android.internal.person.i
import com.valsafen.android.internal.scanresult.ScanResult
import com.valsafen.android.internal.u60.j
import com.valsafen.android.internal.y10.x
import org.junit.Assert.assertEquals
import org.junit.Test

/** The scan's rules: how each backend answer maps to an error or a profile, and which qualify action the sheet offers. */
class ScanRulesTest {
    /**
     * Built once per test instance and shared by both mapper tests.
     */
    private val mapper = ScanResultMapper(com.valsafen.android.internal.h70.a(i()), i())
    private val katherine = q("Katherine", "Johnson", "Mathematician", "NASA", null)
    private val user = o0("user-4", o0.Profile(katherine))

    @Test
    fun refusedCodesMapToTheirErrorKeepingTheContent() {
        // Both of these refusals map to ScanNotAvailable, which carries the given redirect (null
        // or the help link) and the scanned content B.
        assertEquals(ScanResult2.ScanNotAvailable(null, "B"), mapper.mapScanCodeFailure(h(c.USER_NOT_IN_EVENT, null), "B"))
        assertEquals(ScanResult2.ScanNotAvailable("https://help", "B"), mapper.mapScanCodeFailure(h(c.FEATURE_NOT_ALLOWED, "https://help"), "B"))
        // An unknown code never carries the redirect; a refusal without a reason is an unavailable scan.
        assertEquals(ScanResult2.UnknownCode(null, "B"), mapper.mapScanCodeFailure(h(c.CODE_NOT_FOUND, "https://help"), "B"))
        assertEquals(ScanResult2.ScanNotAvailable("https://help", "B"), mapper.mapScanCodeFailure(h(null, "https://help"), "B"))
    }

    @Test
    fun eachFoundRecordOpensItsProfileKind() {
        val profile = i().a(katherine)
        // The public user opens as a user target keeping the scan's event id.
        assertEquals("user-4", (mapper.mapScanResult(ScanResult.Success.PublicUser(user), "event-1") as ScanTarget.User).user.userId)
        assertEquals("event-1", (mapper.mapScanResult(ScanResult.Success.PublicUser(user), "event-1") as ScanTarget.User).user.eventId)
        // A user outside the event opens without the event's qualifiers.
        assertEquals(null, (mapper.mapScanResult(ScanResult.Success.NotFound(n0(user)), "event-1") as ScanTarget.User).user.eventId)
        // A connection opens as a contact with origin RECORD and the scan's event id, next to the
        // user id and profile.
        val contact = (mapper.mapScanResult(ScanResult.Success.Connection(f("user-4", user)), "event-1") as ScanTarget.ConnectionContact).contact
        assertEquals(listOf<Any>("user-4", profile, j.RECORD, "event-1"), listOf(contact.id, contact.profile, contact.origin, contact.eventId))
        // An event person with an account opens as the user, one without as the event person.
        val withAccount = mapper.mapScanResult(ScanResult.Success.BasicPerson(com.valsafen.android.internal.u20.c("p-1", "user-4", katherine)), "event-1")
        assertEquals("user-4", (withAccount as ScanTarget.User).user.userId)
        val walkIn = mapper.mapScanResult(ScanResult.Success.BasicPerson(com.valsafen.android.internal.u20.c("p-2", null, katherine)), "event-1")
        // Without an account the target is an event person built from the person id, the profile
        // and the scan's event.
        assertEquals(com.valsafen.android.internal.u60.m("p-2", profile, "event-1"), (walkIn as ScanTarget.EventPerson).person)
    }

    /**
     * Builds a forms answer for event-1 from any number of exhibitors.
     */
    private fun forms(vararg exhibitors: com.valsafen.android.internal.y10.i<x>) = com.valsafen.android.internal.y10.f("event-1", exhibitors.toList())

    /**
     * An exhibitor with its enabled flag and its forms.
     */
    private fun exhibitor(enabled: Boolean, vararg forms: x) = com.valsafen.android.internal.y10.i("exhibitor-1", enabled, forms.toList())

    /**
     * Passes byMe and byAnyone as the form's two flags, in that order.
     */
    private fun form(byMe: Boolean, byAnyone: Boolean) = x("qualifier-1", "Lead rating", byMe, byAnyone)

    @Test
    fun theSheetOffersQualifyingUnlessNothingIsToQualifyOrItWasDone() {
        val resolver = QualifyButtonStateResolver()
        // A missing forms answer and an answer with no exhibitors both open the profile directly.
        assertEquals(QualifyDestination.RedirectToProfileDirectly, resolver.resolve(null))
        assertEquals(QualifyDestination.RedirectToProfileDirectly, resolver.resolve(forms()))
        // The only form is under a disabled exhibitor and the enabled exhibitor has no forms, so
        // nothing is offered and the profile opens directly.
        assertEquals(QualifyDestination.RedirectToProfileDirectly, resolver.resolve(forms(exhibitor(false, form(false, false)), exhibitor(true))))
        // One enabled form that nobody has qualified offers Qualify.
        assertEquals(QualifyDestination.ShowBottomSheetWithAction(QualifyAction.Qualify), resolver.resolve(forms(exhibitor(true, form(false, false)))))
        // A form qualified only by someone else offers the already-qualified action with byMe
        // false.
        assertEquals(
            QualifyDestination.ShowBottomSheetWithAction(QualifyAction.LeadAlreadyQualified(byMe = false)),
            resolver.resolve(forms(exhibitor(true, form(false, true)))),
        )
        // Qualified by the user and by a teammate: the user's own qualification is shown.
        assertEquals(
            QualifyDestination.ShowBottomSheetWithAction(QualifyAction.LeadAlreadyQualified(byMe = true)),
            resolver.resolve(forms(exhibitor(true, form(false, true)), exhibitor(true, form(true, true)))),
        )
    }
}
