package com.valsafen.android.internal.ky

/** Where to navigate: a route with its arguments filled in (compose-destinations' Direction, relocated). */
interface f {
    fun e(): String
}
