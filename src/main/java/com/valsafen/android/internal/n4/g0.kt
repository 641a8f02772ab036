/*
 * Gives the material3 ButtonColors type the name g0 in this package.
 */
package com.valsafen.android.internal.n4

typealias g0 = androidx.compose.material3.ButtonColors
