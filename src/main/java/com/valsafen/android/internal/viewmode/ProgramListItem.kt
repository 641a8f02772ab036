package com.valsafen.android.internal.viewmode

import java.time.ZonedDateTime

/** A page of the program pager: one day, or one track or title. */
sealed class ProgramListItem : java.io.Serializable {
    abstract fun id(): String

    /** The grouping of the sessions on this page. */
    abstract fun aggregation(): Aggregation
}

data class DateItem(private val id: String, private val date: ZonedDateTime) : ProgramListItem() {
    override fun id() = id

    fun date() = date

    override fun aggregation() = DateAggregation(id, date)
}

data class TitleItem(private val id: String, private val title: String) : ProgramListItem() {
    override fun id() = id

    fun title() = title

    override fun aggregation() = TitleAggregation(id, title)
}

/** The one page of a program that has no days: all its sessions. */
object WholeProgramItem : ProgramListItem() {
    override fun id() = "all"

    override fun aggregation() = NoAggregation
}
