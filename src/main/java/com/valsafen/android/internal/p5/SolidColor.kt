/*
 * Lets code in this package name Compose's SolidColor brush directly.
 */
package com.valsafen.android.internal.p5

typealias SolidColor = androidx.compose.ui.graphics.SolidColor
