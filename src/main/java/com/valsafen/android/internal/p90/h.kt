package com.valsafen.android.internal.p90

import com.valsafen.android.internal.i50.e

/** The event list: the rows loaded so far, and whether searching makes sense ([n]). */
data class h(
    override val items: List<k>,
    override val refreshing: Boolean,
    override val error: Throwable?,
    private val searching: Boolean,
) : e<k> {
    /** Search shows while there are events, or a search is on. */
    fun n(): Boolean = searching || items.isNotEmpty()
}
