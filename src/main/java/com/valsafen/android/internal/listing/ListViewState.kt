package com.valsafen.android.internal.listing

import com.valsafen.android.internal.i50.e

/**
 * State of a list screen that tells its error as a message: a paged list state ([e]) whose
 * refreshing flag and error come from [isRefreshing] and [errorMessage].
 */
interface ListViewState<T> : e<T> {
    val isRefreshing: Boolean
    val errorMessage: String?

    override val refreshing: Boolean get() = isRefreshing

    override val error: Throwable? get() = errorMessage?.let(::Throwable)
}
