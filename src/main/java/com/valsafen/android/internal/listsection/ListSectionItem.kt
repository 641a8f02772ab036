package com.valsafen.android.internal.listsection

/** One row of a [ListSection]. */
sealed class ListSectionItem<out T> {
    data class Content<T>(val value: T) : ListSectionItem<T>()
}
