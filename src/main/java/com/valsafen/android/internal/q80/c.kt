package com.valsafen.android.internal.q80

/** Where the call's connection stands. */
enum class c {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
}
