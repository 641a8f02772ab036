// Replacement for a compose-destinations type under its relocated name (the served artifact has
// other names and members): written from the offline qualification's calls, on navigation-compose.
package com.valsafen.android.internal.jy

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.valsafen.android.internal.ky.t

/** What a destination's screen is shown with (compose-destinations' DestinationScope, relocated). */
class g<T>(
    private val navBackStackEntry: NavBackStackEntry,
    private val navArgs: T,
    private val destination: t<T>,
    private val navController: NavController,
    private val navigator: com.valsafen.android.internal.navigation.Navigator? = null,
    private val dependencies: e = e(),
) {
    fun a(): NavBackStackEntry = navBackStackEntry

    fun b(): T = navArgs

    fun c(): t<T> = destination

    fun j(): NavController = navController

    fun f(): com.valsafen.android.internal.navigation.Navigator = requireNotNull(navigator)

    fun k(): e = dependencies
}
