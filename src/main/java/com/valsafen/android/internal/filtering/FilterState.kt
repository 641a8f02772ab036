package com.valsafen.android.internal.filtering

import com.valsafen.android.internal.filtermodel.FilterGroup

/**
 * State of the filter screen: the filters with their chosen values, the result count of the list
 * that opened it, and the search text.
 */
data class FilterState(
    val filters: List<FilterGroup>,
    val filterCount: Int = 0,
    val isExpanded: Boolean = false,
    val query: String? = null,
) {
    val filterItems: List<FilterGroup> get() = filters

    val resultsTotal: Int get() = filterCount

    val queryText: String? get() = query
}
