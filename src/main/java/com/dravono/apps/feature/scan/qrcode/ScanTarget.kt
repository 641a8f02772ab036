/*
 * The profile that OpenProfile navigates to: a user, an event person, or a connection contact,
 * each wrapping its own model type.
 */
package com.dravono.apps.feature.scan.qrcode

import com.valsafen.android.internal.u60.h.a
import com.valsafen.android.internal.u60.h.c
import com.valsafen.android.internal.u60.m

sealed class ScanTarget {
    data class User(
        val user: c,
    ) : ScanTarget()

    data class EventPerson(
        val person: m,
    ) : ScanTarget()

    data class ConnectionContact(
        val contact: a,
    ) : ScanTarget()
}
