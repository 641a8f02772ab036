// Replacement for a compose-destinations type under its relocated name (the served artifact has
// other names and members): written from the offline qualification's calls, on navigation-compose.
package com.valsafen.android.internal.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** Receives on [entry] the result that the destination of [D] sends back. */
class ResultRecipient<D, R>(internal val entry: NavBackStackEntry, internal val key: String)

/** Hands each result that arrives to [onResult], once. */
@Composable
fun <D, R> ResultRecipient<D, R>.ResultEffect(onResult: (R) -> Unit) {
    val result = entry.savedStateHandle.getStateFlow<R?>(key, null).collectAsState().value
    LaunchedEffect(result) {
        if (result != null) {
            entry.savedStateHandle.remove<R>(key)
            onResult(result)
        }
    }
}

/** Goes back to the previous destination with a result for its [ResultRecipient]. */
class ResultBackNavigator<R>(private val navController: NavController, private val key: String) {
    fun navigateBack(result: R) {
        navController.previousBackStackEntry?.savedStateHandle?.set(key, result)
        navController.popBackStack()
    }
}
