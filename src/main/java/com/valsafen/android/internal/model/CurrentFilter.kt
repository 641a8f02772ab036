package com.valsafen.android.internal.model

/** A filter as currently chosen: its id and the ids of the chosen values. */
data class CurrentFilter(
    private val filterId: String,
    private val valueIds: Set<String>,
) {
    fun getFilterId(): String = filterId

    operator fun contains(valueId: String): Boolean = valueId in valueIds
}
