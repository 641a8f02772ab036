package com.valsafen.android.internal.i20

import com.valsafen.android.internal.viewmode.Aggregation
import java.time.ZonedDateTime

/** What a page of the program list asks for. */
data class ProgramRequestParams(
    val eventId: String,
    val searchQuery: String?,
    val types: List<FilterItem>,
    val currentTime: ZonedDateTime,
    val initialDate: ZonedDateTime,
    val preselectedTypes: List<String>,
    val aggregation: Aggregation?,
    val timezone: String?,
    val withFilters: Boolean = false,
    /** The program view whose sessions these are; null: all the event's or community's. */
    val viewId: String? = null,
)
