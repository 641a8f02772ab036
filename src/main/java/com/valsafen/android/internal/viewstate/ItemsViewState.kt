package com.valsafen.android.internal.viewstate

/** What a list screen shows: its rows, whether it is refreshing, and an error to show. */
interface ItemsViewState<T> {
    val items: List<T>
    val isRefreshing: Boolean
    val errorMessage: String?
}
