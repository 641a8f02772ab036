package com.valsafen.android.internal.b20

/** One of an event's sponsors. */
sealed class h {
    abstract fun a(): com.valsafen.android.internal.b20.i
}
