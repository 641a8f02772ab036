// Replacement for a compose-destinations type under its relocated name (the served artifact has
// other names and members): written from the offline qualification's calls, on navigation-compose.
package com.valsafen.android.internal.iy

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.valsafen.android.internal.result.ResultBackNavigator
import com.valsafen.android.internal.result.ResultRecipient

/** Results passed back between destinations (compose-destinations' result navigators, relocated), keyed by the sending destination. */
object i {
    @Suppress("UNUSED_PARAMETER")
    fun <R> b(destination: Any, resultType: Class<R>, navController: NavController, navBackStackEntry: NavBackStackEntry): ResultBackNavigator<R> =
        ResultBackNavigator(navController, key(destination.javaClass))

    @Suppress("UNUSED_PARAMETER")
    fun <D, R> d(navBackStackEntry: NavBackStackEntry, originType: Class<D>, resultType: Class<R>): ResultRecipient<D, R> =
        ResultRecipient(navBackStackEntry, key(originType))

    private fun key(origin: Class<*>) = "${origin.name}@result"
}
