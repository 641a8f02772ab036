package com.valsafen.android.internal.model

/** Where the user stands with a person. */
enum class ConnectionStatus {
    NOT_CONNECTED,
    PENDING,
    CONNECTED,
}
