// Replacement for a compose-destinations type under its relocated name (the served artifact has
// other names and members): written from the offline qualification's calls, on navigation-compose.
package com.valsafen.android.internal.ky

/** Where to navigate: a route with its arguments filled in (compose-destinations' Direction, relocated). */
interface f {
    fun e(): String
}
