package com.valsafen.android.internal.g80

/** How far a message one writes is sent. */
enum class r {
    SENDING,
    SENT,
    FAILED,
}
