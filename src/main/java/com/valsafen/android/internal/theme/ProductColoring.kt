/*
 * Exposes the coloring package's ProductColoring in the theme package under the same name.
 */
package com.valsafen.android.internal.theme

typealias ProductColoring = com.valsafen.android.internal.coloring.ProductColoring
