/*
 * Lets model code use the event filter class under this package.
 */
package com.valsafen.android.internal.model

typealias EventFilter = com.valsafen.android.internal.eventfilter.EventFilter
