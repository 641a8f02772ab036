/*
 * Gives Compose tooling's Preview annotation the short name f.
 */
package com.valsafen.android.internal.h7

typealias f = androidx.compose.ui.tooling.preview.Preview
