/*
 * Lets model code refer to a filter group simply as Filter.
 */
package com.valsafen.android.internal.model

typealias Filter = com.valsafen.android.internal.filtermodel.FilterGroup
