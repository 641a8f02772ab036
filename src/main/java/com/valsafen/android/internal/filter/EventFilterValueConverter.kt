/*
 * Turns event filter query results into nested lists of value view data, one inner list per filter
 * that has values.
 */
package com.valsafen.android.internal.filter

import com.valsafen.android.internal.api.EventFiltersQuery
import javax.inject.Inject
import com.valsafen.android.internal.model.FilterValueViewData

class EventFilterValueConverter @Inject constructor() {
    fun convert(values: List<EventFiltersQuery.AppEventFilters>): List<List<FilterValueViewData>> {
        // Maps each filter name to its description; if two filters share a name, the last one
        // wins.
        val mapValues = values.associate { it.name to it.description }
        // Filters with null values are dropped. A value code that matches no filter name gets a
        // null label.
        return values.mapNotNull { it.values?.map { filterValue -> FilterValueViewData(filterValue.code, filterValue.label, label = mapValues[filterValue.code])  } }
    }
}
