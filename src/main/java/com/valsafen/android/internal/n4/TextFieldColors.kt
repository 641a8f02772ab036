/*
 * Gives the material3 TextFieldColors type a name in this package.
 */
package com.valsafen.android.internal.n4

typealias TextFieldColors = androidx.compose.material3.TextFieldColors
