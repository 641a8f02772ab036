/*
 * Lets this package refer to material3's CheckboxColors by the same name.
 */
package com.valsafen.android.internal.n4

typealias CheckboxColors = androidx.compose.material3.CheckboxColors
