/*
 * Exposes the filtering package's FilterState under the state package.
 */
package com.valsafen.android.internal.state

typealias FilterState = com.valsafen.android.internal.filtering.FilterState
