package com.valsafen.android.internal.ky

/** Builds directions (compose-destinations' Direction(route), relocated). */
object j {
    fun a(route: String): f = object : f {
        override fun e(): String = route
    }
}
