package com.valsafen.android.internal.o10

/** The places content is opened from. */
object h {
    object b {
        /** The event home. */
        const val f = "event"
    }
}
