package com.valsafen.android.internal.filtermodel

/** A filter whose values are a flat list (tags or a multiple-choice list). */
data class FlatFilter(
    override val id: String,
    override val displayType: DisplayType,
    override val name: String,
    override val title: String?,
    override val values: List<FilterOption>,
    override val selected: Set<String> = emptySet(),
) : FilterGroup() {

    override fun toggle(option: FilterOption): FlatFilter {
        val code = option.value ?: return this
        return copy(selected = if (code in selected) selected - code else selected + code)
    }

    override fun reset(): FlatFilter = copy(selected = emptySet())
}
