/*
 * Rebuilds one flat filter from backend data while carrying over the choices the user had already
 * made for the same filter id, dropping any that no longer exist.
 */
package com.valsafen.android.internal.filtering

import com.valsafen.android.internal.eventfilter.EventFilter
import com.valsafen.android.internal.filtermodel.DisplayType
import com.valsafen.android.internal.filtermodel.FilterGroup
import com.valsafen.android.internal.filtermodel.FilterOption
import com.valsafen.android.internal.filtermodel.FlatFilter
import javax.inject.Inject

/** Turns a flat backend filter into a [FlatFilter], keeping the values already chosen in it. */
class FlatFilterConverter @Inject constructor() {

    fun convert(filter: EventFilter, current: List<FilterGroup>, type: DisplayType): FilterGroup {
        val values = filter.values.map { FilterOption(it.code, it.label) }
        val codes = values.mapNotNull { it.value }.toSet()
        // Example: selected {a, b} and new codes {a, c} give {a}; with no group of this id,
        // nothing is kept.
        val kept = current.firstOrNull { it.id == filter.id }?.selected.orEmpty().filter { it in codes }.toSet()
        return FlatFilter(filter.id, type, filter.name, filter.title, values, kept)
    }
}
