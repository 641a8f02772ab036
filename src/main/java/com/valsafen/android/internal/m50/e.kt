package com.valsafen.android.internal.m50

import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.adapter.PagingAdapter

/**
 * A list adapter whose rows are grouped under header rows ([d]): [x] are its items, [u] the
 * coloring rows are bound in, [D] and [G] set them.
 */
abstract class e<T, VH : RecyclerView.ViewHolder> : PagingAdapter<T, VH>() {
    fun x(): List<T> = items

    fun u(): com.valsafen.android.internal.b50.a =
        coloring ?: throw IllegalStateException("${javaClass.simpleName} has no coloring yet")

    fun D(coloring: com.valsafen.android.internal.b50.a) {
        this.coloring = coloring
    }

    fun G(newItems: List<T>) = submitItems(newItems)

    /** Whether the row at [position] is a header. */
    fun I(position: Int): Boolean = items.getOrNull(position) is d
}
