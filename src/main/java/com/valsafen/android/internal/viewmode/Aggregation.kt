package com.valsafen.android.internal.viewmode

import java.time.ZonedDateTime

/** How the program list groups its sessions. */
sealed class Aggregation {
    abstract val id: String?
}

/** No grouping. */
object NoAggregation : Aggregation() {
    override val id: String? = null
}

/** Sessions of one day, headed by their start time. */
data class DateAggregation(override val id: String, val date: ZonedDateTime) : Aggregation()

/** Sessions of one track or title. */
data class TitleAggregation(override val id: String, val title: String) : Aggregation()
