package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.injection.person.ConnectionInfoWithId

/**
 * Private, so it is usable only within this file.
 */
private data class QualificationInitData(
    val connectionInfoWithId: ConnectionInfoWithId,
    val singleQualifiersEventId: String?,
)
