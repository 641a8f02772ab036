package com.valsafen.android.internal.list

import com.valsafen.android.internal.paging.PagingState

/** What a paged list shows: its rows, whether more follow, and a message for the user. */
data class ListViewModelBase<T>(
    override val items: List<T>,
    val hasNextPage: Boolean = false,
    val userMessage: String? = null,
) : PagingState<T> {
    override val refreshing: Boolean get() = false

    override val error: Throwable? get() = null
}
