/*
 * Gives Compose's PaddingValues, per-side layout padding, the short name k0.
 */
package com.valsafen.android.internal.g3

typealias k0 = androidx.compose.foundation.layout.PaddingValues
