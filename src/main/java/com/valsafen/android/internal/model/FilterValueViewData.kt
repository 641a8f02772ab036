package com.valsafen.android.internal.model

/** One value of a filter as the filter list shows it. */
data class FilterValueViewData(
    val id: String,
    val name: String?,
    val isSelected: Boolean = false,
    val color: Int? = null,
    val label: String? = null,
)
