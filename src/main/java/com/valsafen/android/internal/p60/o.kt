package com.valsafen.android.internal.p60

/**
 * The host of a time conflict sheet (its parent fragment, else its activity): told what the user
 * chose.
 */
interface o {
    fun e2(event: ConflictEvent)
}
