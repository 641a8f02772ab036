// Replacement for a compose-destinations type under its relocated name (the served artifact has
// other names and members): written from the offline qualification's calls, on navigation-compose.
package com.valsafen.android.internal.ky

/** A screen destination of a compose navigation graph (compose-destinations' DestinationSpec, relocated). */
abstract class b {
    /** The route without its arguments. */
    abstract fun d(): String

    /** The route with its argument placeholders. */
    abstract fun e(): String
}
