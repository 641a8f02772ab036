/*
 * Package-level forwarders to Compose's CompositionLocalProvider and staticCompositionLocalOf,
 * passing the arguments through unchanged.
 */
package com.valsafen.android.internal.s4

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

/**
 * Spreads values back into the runtime's vararg.
 */
@androidx.compose.runtime.Composable
fun CompositionLocalProvider(
    vararg values: ProvidedValue<*>,
    content: @androidx.compose.runtime.Composable () -> Unit,
) = androidx.compose.runtime.CompositionLocalProvider(*values, content = content)

/**
 * A change to the provided value recomposes all of the provided content.
 */
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    androidx.compose.runtime.staticCompositionLocalOf(defaultFactory)
