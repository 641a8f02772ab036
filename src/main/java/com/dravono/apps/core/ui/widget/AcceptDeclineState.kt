package com.dravono.apps.core.ui.widget

/** The accept and decline buttons of a request: ready, or waiting for the answer to be sent. */
sealed class AcceptDeclineState {
    object Idle : AcceptDeclineState()

    object Loading : AcceptDeclineState()
}
