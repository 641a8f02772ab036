// Replacement for a compose-destinations type under its relocated name (the served artifact has
// other names and members): written from the offline qualification's calls, on navigation-compose.
package com.valsafen.android.internal.resources4

/** A named argument of a route (NamedNavArgument, relocated). */
typealias j = androidx.navigation.NamedNavArgument
