package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.injection.person.ConnectionInfoWithId

/**
 * What QualificationSectionManager fetches a person's lead qualification for.
 */
internal data class QualificationInitData(
    val connectionInfo: ConnectionInfoWithId,
    val singleQualifiersId: String?,
)
