/*
 * Gives Material 3 CheckboxDefaults a name in this package.
 */
package com.valsafen.android.internal.j60

typealias CheckboxDefaults = androidx.compose.material3.CheckboxDefaults
