/*
 * Names Compose's MutableState k2, keeping its type parameter T.
 */
package com.valsafen.android.internal.s4

typealias k2<T> = androidx.compose.runtime.MutableState<T>
