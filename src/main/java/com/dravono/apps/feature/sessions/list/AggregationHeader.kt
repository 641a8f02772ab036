package com.dravono.apps.feature.sessions.list

/**
 * Domain object for aggregation groups header.
 */
internal data class AggregationHeader(
    val id: String,
    val title: String
)
