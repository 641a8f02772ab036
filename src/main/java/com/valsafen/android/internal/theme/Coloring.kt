/*
 * Lets theme code name ProductColoring as Coloring, the type AppTheme takes.
 */
package com.valsafen.android.internal.theme

typealias Coloring = com.valsafen.android.internal.coloring.ProductColoring
