package com.valsafen.android.internal.x10

/** One of an event's ads, as the event home reads them. */
sealed class f {
    abstract fun a(): String

    abstract fun b(): String
}
