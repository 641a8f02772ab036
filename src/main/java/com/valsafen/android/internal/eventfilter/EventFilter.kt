package com.valsafen.android.internal.eventfilter

/**
 * A filter the backend offers for a list. A value with a [EventFilterValue.parentCode] hangs under
 * that value (tree filters).
 */
data class EventFilter(
    val id: String,
    val name: String,
    val title: String?,
    val type: EventFilterType?,
    val values: List<EventFilterValue>,
)

data class EventFilterValue(
    val code: String,
    val label: String,
    val parentCode: String? = null,
    val hexColor: String? = null,
)
