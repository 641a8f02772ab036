/*
 * Gives the material3 SwitchColors type a name in this package.
 */
package com.valsafen.android.internal.n4

typealias SwitchColors = androidx.compose.material3.SwitchColors
