/*
 * Exposes Compose's @Composable annotation under the name Composable in this package.
 */
package com.valsafen.android.internal.s4

typealias Composable = androidx.compose.runtime.Composable
