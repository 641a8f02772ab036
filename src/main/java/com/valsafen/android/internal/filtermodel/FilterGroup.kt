package com.valsafen.android.internal.filtermodel

/**
 * One filter of the filter screen: all its [values] and the ones chosen. [options] are the chosen
 * values, in the order of [values].
 */
abstract class FilterGroup {
    abstract val id: String
    abstract val displayType: DisplayType
    abstract val name: String
    abstract val title: String?
    abstract val values: List<FilterOption>
    abstract val selected: Set<String>

    val options: List<FilterOption> get() = values.filter { it.value != null && it.value in selected }

    fun isSelected(option: FilterOption): Boolean = option.value != null && option.value in selected

    /** A copy with [option] chosen or not. */
    abstract fun toggle(option: FilterOption): FilterGroup

    /** A copy with nothing chosen. */
    abstract fun reset(): FilterGroup
}
