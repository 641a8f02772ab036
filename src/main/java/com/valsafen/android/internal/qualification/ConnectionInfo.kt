package com.valsafen.android.internal.qualification

import com.dravono.apps.feature.people.person.ConnectionStatus
import com.valsafen.android.internal.domain.Person

/** The person a lead qualification is about ([userId]) and where the user stands with them. */
data class ConnectionInfo(val user: Person, val userId: String, val connectionStatus: ConnectionStatus)
