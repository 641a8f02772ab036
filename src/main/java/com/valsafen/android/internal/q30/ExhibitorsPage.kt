package com.valsafen.android.internal.q30

import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.f20.r
import com.valsafen.android.internal.i20.a
import com.valsafen.android.internal.v20.y

/** One answer of an exhibitor list: the exhibitors and how to show them, and the filters when asked for. */
data class ExhibitorsPage(
    private val exhibitors: List<Exhibitor>,
    private val viewMode: y,
    private val sort: r,
    private val filters: List<a>?,
    private val endCursor: String?,
    private val banner: String?,
) {
    fun l(): List<Exhibitor> = exhibitors
    fun n(): y = viewMode
    fun m(): r = sort
    fun j(): List<a>? = filters
    fun k(): String? = endCursor
    fun i(): String? = banner
}
