/*
 * Lets model code refer to a filter's display type as FilterType.
 */
package com.valsafen.android.internal.model

typealias FilterType = com.valsafen.android.internal.filtermodel.DisplayType
