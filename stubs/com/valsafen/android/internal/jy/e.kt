// Replacement for a compose-destinations type under its relocated name (the served artifact has
// other names and members): written from the offline qualification's calls, on navigation-compose.
package com.valsafen.android.internal.jy

import kotlin.reflect.KClass

/** The objects a host hands its destinations, asked by type (compose-destinations' DestinationDependenciesContainer, relocated). */
class e(private vararg val dependencies: Any) {
    @Suppress("UNUSED_PARAMETER")
    fun e(type: KClass<*>, isMarkedNavHostParam: Boolean): Any = dependencies.first { type.isInstance(it) }
}
