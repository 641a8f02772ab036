package com.valsafen.android.internal.model

/** A filter as the filter list shows it, with its [values]. */
data class FilterViewData(
    val id: String,
    val type: FilterType,
    val name: String,
    val description: String?,
    val values: List<FilterValueViewData>,
)
