/*
 * Names Compose's @ComposableTarget annotation n in this package.
 */
package com.valsafen.android.internal.s4

typealias n = androidx.compose.runtime.ComposableTarget
