package com.valsafen.android.internal.av

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of a delegating adapter: it says which positions of [T] (the adapter's items) it
 * draws, makes their view holders and binds them.
 */
abstract class d<T> {

    abstract fun isForViewType(items: T, position: Int): Boolean

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(items: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>)

    open fun onViewRecycled(holder: RecyclerView.ViewHolder) {}
}
