/*
 * Aliases Compose's Measurable, the child a layout measures, under a short name.
 */
package com.valsafen.android.internal.e6

typealias i0 = androidx.compose.ui.layout.Measurable
