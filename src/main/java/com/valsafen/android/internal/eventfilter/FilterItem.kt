package com.valsafen.android.internal.eventfilter

/** The values chosen in one filter, as the list queries send them. */
data class FilterItem(
    val id: String,
    val values: List<String>,
)
