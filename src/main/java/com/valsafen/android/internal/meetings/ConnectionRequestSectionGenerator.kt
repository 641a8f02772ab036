package com.valsafen.android.internal.meetings

import com.dravono.apps.feature.people.person.ConnectionRequestSection
import com.valsafen.android.internal.connections.ConnectionRequest
import javax.inject.Inject

/** Builds the card of one connection request on a person's profile. */
class ConnectionRequestSectionGenerator @Inject constructor() {
    fun generate(request: ConnectionRequest): ConnectionRequestSection = ConnectionRequestSection(
        requestId = request.id,
        status = request.status,
        message = request.message,
    )
}
