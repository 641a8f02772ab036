/*
 * Names Compose's @ReadOnlyComposable annotation ReadOnlyComposable in this package.
 */
package com.valsafen.android.internal.s4

typealias ReadOnlyComposable = androidx.compose.runtime.ReadOnlyComposable
