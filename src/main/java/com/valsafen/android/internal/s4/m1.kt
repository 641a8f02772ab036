/*
 * Names Compose's @Stable annotation m1 in this package.
 */
package com.valsafen.android.internal.s4

typealias m1 = androidx.compose.runtime.Stable
