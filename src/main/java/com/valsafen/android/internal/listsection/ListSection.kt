package com.valsafen.android.internal.listsection

import androidx.annotation.StringRes

/** A titled card of list rows, of which [totalCount] exist in all. */
data class ListSection<T>(
    @StringRes val titleRes: Int,
    val items: List<T>,
    val totalCount: Int,
)
