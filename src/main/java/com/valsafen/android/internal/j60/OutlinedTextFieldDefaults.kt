/*
 * Gives Material 3 OutlinedTextFieldDefaults a name in this package.
 */
package com.valsafen.android.internal.j60

typealias OutlinedTextFieldDefaults = androidx.compose.material3.OutlinedTextFieldDefaults
