package com.valsafen.android.internal.adapter

/** A row that shows one item in the current coloring. */
typealias ItemViewHolder<T> = com.valsafen.android.internal.recycler.ItemViewHolder<T>
