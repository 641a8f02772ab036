package com.valsafen.android.internal.api

/**
 * The event filters query's data: one filter with its values ([id], [name], [description],
 * [values]) and the app's filter list entries ([AppEventFilters]).
 */
data class EventFiltersQuery(
    val id: String,
    val name: String,
    val description: String?,
    val values: List<Value>,
) {
    /** A value of a flat filter; [description] is its code. */
    data class Value(
        val name: String,
        val description: String,
        val hexColor: String?,
    )

    /** One filter of the app's filter list; [values] is null when it has none. */
    data class AppEventFilters(
        val name: String,
        val description: String?,
        val values: List<AppEventFilterValue>?,
    )

    data class AppEventFilterValue(
        val code: String,
        val label: String?,
    )
}
