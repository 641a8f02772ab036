/*
 * Lets this package refer to the type p40.v by the name SeatsInfo.
 */
package com.valsafen.android.internal.program

typealias SeatsInfo = com.valsafen.android.internal.p40.v
