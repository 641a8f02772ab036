/*
 * Gives ProductColoring the short name a, which the interface b uses.
 */
package com.valsafen.android.internal.b50

typealias a = com.valsafen.android.internal.coloring.ProductColoring
