/*
 * Gives Material 3 ButtonDefaults a name in this package.
 */
package com.valsafen.android.internal.j60

typealias ButtonDefaults = androidx.compose.material3.ButtonDefaults
