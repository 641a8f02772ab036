package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.event.EventData

/** Where the user stands with a person whose lead qualification is shown, and in which events they are connected. */
sealed class ConnectionStatus {
    object NotConnected : ConnectionStatus()

    sealed class Connected : ConnectionStatus() {
        object Unknown : Connected()

        data class WithEvents(val eventIds: List<EventData>) : Connected()
    }
}
