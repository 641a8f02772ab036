package com.valsafen.android.internal.bv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.views.HasRootView

/**
 * A row delegate built from functions: [binding] inflates the row, [on] tells whether an item is
 * this delegate's, [block] sets up each new [a] holder and [layoutInflater] picks the inflater.
 */
class d<I : T, T, V : HasRootView>(
    private val binding: (LayoutInflater, ViewGroup) -> V,
    private val on: (item: T, items: List<T>, position: Int) -> Boolean,
    private val block: a<I, V>.() -> Unit,
    private val layoutInflater: (parent: ViewGroup) -> LayoutInflater,
) : com.valsafen.android.internal.av.d<List<T>>() {

    override fun isForViewType(items: List<T>, position: Int): Boolean = on(items[position], items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        a<I, V>(binding(layoutInflater(parent), parent)).also { it.block() }

    override fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        val row = holder as a<I, V>
        row.bindItem(items[position])
        row.onBind?.invoke(payloads)
    }
}
