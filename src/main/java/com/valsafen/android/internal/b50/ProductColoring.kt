/*
 * Makes the coloring package's ProductColoring usable from this package.
 */
package com.valsafen.android.internal.b50

typealias ProductColoring = com.valsafen.android.internal.coloring.ProductColoring
