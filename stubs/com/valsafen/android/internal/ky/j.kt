// Replacement for a compose-destinations type under its relocated name (the served artifact has
// other names and members): written from the offline qualification's calls, on navigation-compose.
package com.valsafen.android.internal.ky

/** Builds directions (compose-destinations' Direction(route), relocated). */
object j {
    fun a(route: String): f = object : f {
        override fun e(): String = route
    }
}
