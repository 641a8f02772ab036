package com.valsafen.android.internal.q80

/** One participant of a call as the call screen shows it. */
abstract class j {
    /** The picture's URL; empty when there is none. */
    abstract fun a(): String

    /** What participants are ordered by; null sorts first. */
    abstract fun b(): String?

    /** The name shown. */
    abstract fun c(): String
}
