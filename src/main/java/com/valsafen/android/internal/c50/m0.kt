/*
 * Makes the injection package's m0 reachable here under the same name.
 */
package com.valsafen.android.internal.c50

typealias m0 = com.valsafen.android.internal.injection.m0
