/*
 * Gives Material 3 SwitchDefaults a name in this package.
 */
package com.valsafen.android.internal.j60

typealias SwitchDefaults = androidx.compose.material3.SwitchDefaults
