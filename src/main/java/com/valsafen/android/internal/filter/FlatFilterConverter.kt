/*
 * Builds view data for one event filter. convertFilter copies the filter's id, name and
 * description. It then lets buildFilterValues create each value, which marks selection through
 * isFilterValueSelected and colour through parseColor.
 */
package com.valsafen.android.internal.filter

import com.valsafen.android.internal.api.EventFiltersQuery
import com.valsafen.android.internal.config.EventConfigProvider
import javax.inject.Inject
import com.valsafen.android.internal.model.CurrentFilter
import com.valsafen.android.internal.model.FilterType
import com.valsafen.android.internal.model.FilterValueViewData
import com.valsafen.android.internal.model.FilterViewData
import com.valsafen.android.internal.util.hexToColor

class FlatFilterConverter @Inject constructor(
    private val coloringManager: EventConfigProvider,
) {

    /**
     * Returns false when no current filter has this id. If several have it, only the first one
     * found is checked.
     */
    private fun isFilterValueSelected(
        filterId: String,
        filterValueId: String,
        currentFilters: List<CurrentFilter>,
    ): Boolean =
        currentFilters.find { it.getFilterId() == filterId }?.contains(filterValueId) ?: false

    /**
     * Each value's description acts as its id, both in the view data and in the selection check,
     * and is passed again as the last argument.
     */
    private fun buildFilterValues(
        filter: EventFiltersQuery,
        currentFilters: List<CurrentFilter>,
    ): List<FilterValueViewData> = filter.values.map { value ->
        FilterValueViewData(
            value.description,
            value.name,
            isFilterValueSelected(filter.id, value.description, currentFilters),
            parseColor(value.hexColor),
            value.description
        )
    }

    /**
     * A null hex string falls back to the default colour from the event config.
     */
    private fun parseColor(filterValueHexColor: String?): Int =
        if (filterValueHexColor != null) hexToColor(filterValueHexColor) else coloringManager.colors.defaultColor

    fun convertFilter(
        filter: EventFiltersQuery,
        currentFilters: List<CurrentFilter>,
        type: FilterType,
    ): FilterViewData = FilterViewData(
        filter.id,
        type,
        filter.name,
        filter.description,
        buildFilterValues(filter, currentFilters)
    )
}
