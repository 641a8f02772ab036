// Replacement for a compose-destinations type under its relocated name (the served artifact has
// other names and members): written from the offline qualification's calls, on navigation-compose.
package com.valsafen.android.internal.resources4

import androidx.navigation.NavType
import androidx.navigation.navArgument

/** navArgument, relocated: [a] names an argument of a route and sets its type through [Builder.g]. */
object k {
    class Builder {
        internal var type: NavType<*>? = null

        fun g(type: NavType<*>) {
            this.type = type
        }
    }

    fun a(name: String, builder: Builder.() -> Unit): j {
        val built = Builder().apply(builder)
        return navArgument(name) { built.type?.let { type = it } }
    }
}
