package com.valsafen.android.internal.tz

import com.valsafen.android.internal.sz.a

/** What the conversations list shows: the conversations, and whether a load is running. */
data class h(val conversations: List<a> = emptyList(), val refreshing: Boolean = false) {
    fun e(): List<a> = conversations

    fun m(): Boolean = refreshing
}
