/*
 * Gives the compose runtime's StabilityInferred annotation the short name u.
 */
package com.valsafen.android.internal.d5

typealias u = androidx.compose.runtime.internal.StabilityInferred
