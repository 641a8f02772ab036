/*
 * Gives Compose's @Composable annotation the name i in this package.
 */
package com.valsafen.android.internal.s4

typealias i = androidx.compose.runtime.Composable
