package com.valsafen.android.internal.i50

/** State of a paged list screen (PagingState). */
interface e<T> {
    val items: List<T>
    val refreshing: Boolean
    val error: Throwable?
}
