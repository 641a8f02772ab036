package com.valsafen.android.internal.i50

/** The state of a plain paged list: the items loaded so far. */
data class i<T>(
    override val items: List<T>,
    override val refreshing: Boolean,
    override val error: Throwable?,
) : e<T>
