package com.valsafen.android.internal.collections

import androidx.compose.runtime.Immutable

/** A read-only list that Compose may treat as stable. */
@Immutable
class StableList<T>(private val items: List<T>) : List<T> by items {
    override fun equals(other: Any?): Boolean = other is StableList<*> && items == other.items

    override fun hashCode(): Int = items.hashCode()
}
