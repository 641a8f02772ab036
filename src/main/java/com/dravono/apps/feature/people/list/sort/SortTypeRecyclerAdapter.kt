/*
 * Renders one row per sort entry, showing a label, an icon, tinting and a mark on the selected
 * entry. A tap on a row is turned into onSortSelected with that row's sort. onCreateViewHolder
 * inflates list_item_sort_type for every view type, and onBindViewHolder hands the entry at the
 * position to SortViewHolder.d0 to fill the row.
 */
package com.dravono.apps.feature.people.list.sort

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.e70.I0
import com.valsafen.android.internal.e70.L
import com.valsafen.android.internal.e70.W
import com.valsafen.android.internal.pb0.n
import com.valsafen.android.internal.xb0.a
import com.valsafen.android.internal.xb0.b

class SortTypeRecyclerAdapter(val callbacks: OnSortSelectedListener) :
    com.valsafen.android.internal.k50.a<a, RecyclerView.ViewHolder>() {

    interface OnSortSelectedListener {
        fun onSortSelected(sort: b)
    }

    /**
     * Holds the row's three views, taken once from the binding so each bind can reuse them.
     */
    inner class SortViewHolder(
        binding: n,
        val callbacks: OnSortSelectedListener
    ) : com.valsafen.android.internal.k50.b<a>(binding.root) {

        private val icon: ImageView = binding.c_3
        private val sortText: TextView = binding.d
        private val activeSortIcon: ImageView = binding.b

        override fun d0(item: a, coloring: com.valsafen.android.internal.b50.a) {
            super.d0(item, coloring)

            val sort = item.e()
            val selected = item.f()
            // Label and icon for each sort type.
            val text = when (sort) {
                // CREATED_AT and LAST_NAME get their own label and icon. DEFAULT, and any other
                // value, shares the default pair.
                b.CREATED_AT -> R.string.sort_type_created_at to R.drawable.ic_sort_created_at
                b.LAST_NAME -> R.string.sort_type_last_name to R.drawable.ic_sort_last_name
                else -> R.string.sort_type_default to R.drawable.ic_sort_default
            }
            @StringRes val textRes = text.first
            @DrawableRes val drawableRes = text.second
            icon.setImageResource(drawableRes)
            sortText.text = L(this).getString(textRes)

            // The icon and the text share one colour. The selection mark is tinted with
            // coloring.g() instead.
            icon.imageTintList = I0(coloring.f())
            sortText.setTextColor(coloring.f())

            activeSortIcon.imageTintList = I0(coloring.g())
            // Only the selected entry shows the mark. Setting it on every bind clears a mark left
            // on a recycled row.
            activeSortIcon.isVisible = selected

            // The listener is set again on each bind, so a recycled row reports its current sort
            // and not an earlier one.
            itemView.setOnClickListener { callbacks.onSortSelected(sort) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.W(R.layout.list_item_sort_type)
        val binding = n.a(inflater)
        return SortViewHolder(binding, callbacks)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns SortViewHolder.
        val vh = holder as SortViewHolder
        vh.d0(x()[position], u())
    }
}
