package com.valsafen.android.internal.filtermodel

/** One value of a filter; [value] is the code sent to the backend. */
data class FilterOption(
    val value: String?,
    val label: String,
    val parent: FilterOption? = null,
)
