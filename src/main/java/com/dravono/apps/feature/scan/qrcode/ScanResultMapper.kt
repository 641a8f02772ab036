/*
 * Turns scan outcomes into this feature's own types. Failures become a ScanResult2, and each
 * ScanResult.Success kind becomes a ScanTarget. resolveScanUrl switches on the same four success
 * kinds and makes the same converter call on the same nested data as the matching target builder,
 * so both results come from one converter per kind. Only the two injected converters are held, so
 * calls share no state.
 */
package com.dravono.apps.feature.scan.qrcode

import com.valsafen.android.internal.scanresult.ScanResult
import com.valsafen.android.internal.person.i
import com.valsafen.android.internal.i30.o0
import com.valsafen.android.internal.u60.j
import com.valsafen.android.internal.u60.o
import javax.inject.Inject

internal class ScanResultMapper @Inject constructor(
    private val eventPersonConverter: com.valsafen.android.internal.h70.a,
    private val simplePersonDataConverter: i
) {

    /**
     * Only CODE_NOT_FOUND drops scanCodeFailure.f() and gives a null redirectUrl. A null reason is
     * handled like a refused scan and keeps it.
     */
    fun mapScanCodeFailure(scanCodeFailure: com.valsafen.android.internal.b30.h, content: String): ScanResult2 =
        when (scanCodeFailure.e()) {
            com.valsafen.android.internal.b30.c.USER_NOT_IN_EVENT,
            com.valsafen.android.internal.b30.c.FEATURE_NOT_ALLOWED ->
                ScanResult2.ScanNotAvailable(scanCodeFailure.f(), content)
            com.valsafen.android.internal.b30.c.CODE_NOT_FOUND ->
                ScanResult2.UnknownCode(null, content)
            null ->
                ScanResult2.ScanNotAvailable(scanCodeFailure.f(), content)
        }

    fun resolveScanUrl(result: ScanResult.Success): o = when (result) {
        is ScanResult.Success.BasicPerson -> eventPersonConverter.c(result.data)
        is ScanResult.Success.Connection -> simplePersonDataConverter.a(result.data.k().f())
        is ScanResult.Success.NotFound -> simplePersonDataConverter.a(result.data.f().k().f())
        is ScanResult.Success.PublicUser -> simplePersonDataConverter.a(result.data.k().f())
    }

    /**
     * NotFound goes through the public-user path on its nested data, so it also yields a User
     * target, but with a null event id.
     */
    fun mapScanResult(result: ScanResult.Success, eventId: String): ScanTarget {
        return when (result) {
            is ScanResult.Success.BasicPerson -> toBasicPersonResult(result.data, eventId)
            is ScanResult.Success.Connection -> toConnectionResult(result.data, eventId)
            // This result kind is mapped without an event id
            is ScanResult.Success.NotFound -> toPublicUserResult(result.data.f(), null)
            is ScanResult.Success.PublicUser -> toPublicUserResult(result.data, eventId)
        }
    }

    // Persons with a user id become a user target, the others an event person target
    private fun toBasicPersonResult(basicPersonInfo: com.valsafen.android.internal.u20.c, eventId: String): ScanTarget {
        val userId = basicPersonInfo.w()
        return if (userId != null) {
            // The second and fourth arguments are null here, as in toPublicUserResult; the paths
            // differ only in the id, the converted person and the event id.
            ScanTarget.User(
                com.valsafen.android.internal.u60.h.c(
                    userId,
                    null,
                    eventPersonConverter.c(basicPersonInfo),
                    null,
                    eventId
                )
            )
        } else {
            ScanTarget.EventPerson(eventPersonConverter.g(basicPersonInfo, eventId))
        }
    }

    private fun toConnectionResult(
        connectionContact: com.valsafen.android.internal.i30.f,
        eventId: String
    ): ScanTarget.ConnectionContact {
        // Unlike the user paths, this builds through h.a with the fixed j.RECORD value and always
        // passes the given eventId.
        return ScanTarget.ConnectionContact(
            com.valsafen.android.internal.u60.h.a(
                connectionContact.i(),
                simplePersonDataConverter.a(connectionContact.k().f()),
                j.RECORD,
                eventId
            )
        )
    }

    /**
     * qualifiersEventId is null only when called from the NotFound branch of mapScanResult.
     */
    private fun toPublicUserResult(publicUser: o0, qualifiersEventId: String?): ScanTarget.User {
        return ScanTarget.User(
            com.valsafen.android.internal.u60.h.c(
                publicUser.i(),
                null,
                simplePersonDataConverter.a(publicUser.k().f()),
                null,
                qualifiersEventId
            )
        )
    }
}
