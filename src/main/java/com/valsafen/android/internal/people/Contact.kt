package com.valsafen.android.internal.people

import com.valsafen.android.internal.model.ConnectionInfo

/** A person the viewer keeps as a contact (scanned, not connected). */
data class Contact(
    val personData: PublicPersonData,
    val details: PersonDetails,
    val additionalDetails: String?,
    val metadata: Metadata,
) {
    data class Metadata(val info: ConnectionInfo)
}
