package com.valsafen.android.internal.k50

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of an [a] adapter; [d0] shows one item in the current coloring, [g0] is the item shown. */
abstract class b<T>(view: View) : RecyclerView.ViewHolder(view) {
    private var item: T? = null

    open fun d0(item: T, coloring: com.valsafen.android.internal.b50.a) {
        this.item = item
    }

    /** The row is released: it stops what it started for its item. */
    open fun j0() = Unit

    @Suppress("UNCHECKED_CAST")
    fun g0(): T = item as T
}
