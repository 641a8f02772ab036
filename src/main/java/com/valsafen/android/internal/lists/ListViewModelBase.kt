package com.valsafen.android.internal.lists

import com.valsafen.android.internal.injection.m0

/** What a list screen shows: its items, whether they are loading, and an error message. */
data class ListViewModelBase<T>(
    val items: List<T>,
    val isLoading: Boolean = false,
    val error: String? = null,
) : m0 {
    override fun getErrorText(): String? = error
}
