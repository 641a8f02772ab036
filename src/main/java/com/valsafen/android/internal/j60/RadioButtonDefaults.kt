/*
 * Gives Material 3 RadioButtonDefaults a name in this package.
 */
package com.valsafen.android.internal.j60

typealias RadioButtonDefaults = androidx.compose.material3.RadioButtonDefaults
