package com.valsafen.android.internal.q30

import com.valsafen.android.internal.eventfilter.EventFilter
import com.valsafen.android.internal.viewmode.ProgramListItem

/** A program view's answer: its days, the filters it offers, its title and how many sessions match. */
class ProgramViewPage(
    private val days: List<ProgramListItem>?,
    private val filters: List<EventFilter>?,
    private val title: String,
    private val totalCount: Int,
) {
    fun a() = days

    fun b() = filters

    fun c() = title

    fun d() = totalCount
}
