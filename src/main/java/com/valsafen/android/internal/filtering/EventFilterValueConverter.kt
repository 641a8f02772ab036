package com.valsafen.android.internal.filtering

import com.valsafen.android.internal.eventfilter.EventFilterValue
import com.valsafen.android.internal.filtermodel.FilterOption
import javax.inject.Inject

/**
 * Turns tree filter values into options linked to their parents; parents come before their
 * children. A value whose parent is unknown hangs under the root.
 */
class EventFilterValueConverter @Inject constructor() {

    fun convertValues(values: List<EventFilterValue>): List<FilterOption> {
        val byCode = values.associateBy { it.code }
        val built = LinkedHashMap<String, FilterOption>()
        fun build(value: EventFilterValue, seen: Set<String>): FilterOption =
            built[value.code] ?: run {
                val parentValue = value.parentCode?.let { byCode[it] }?.takeIf { it.code !in seen }
                val parent = parentValue?.let { build(it, seen + value.code) }
                FilterOption(value.code, value.label, parent).also { built[value.code] = it }
            }
        values.forEach { build(it, emptySet()) }
        return built.values.toList()
    }
}
