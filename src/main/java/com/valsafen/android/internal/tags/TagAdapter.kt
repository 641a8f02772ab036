/*
 * Binds a list of TextTag items to views inflated from one layout, and hands each tapped tag to
 * the shared listener through TagViewHolder. The list is replaced and never changed in place.
 * setItems and setColoring redraw every row, while add and remove build a new list and report just
 * the one changed position.
 */
package com.valsafen.android.internal.tags

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.valsafen.android.internal.coloring.ProductColoring

/** A list of tags, each shown with [layoutRes] (a TextView). */
class TagAdapter(@LayoutRes private val layoutRes: Int, private val listener: TagViewHolder.TagListener) :
    RecyclerView.Adapter<TagViewHolder>() {

    var items: List<TextTag> = emptyList()
        private set

    private var coloring: ProductColoring? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<TextTag>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun add(tag: TextTag) {
        items = items + tag
        notifyItemInserted(items.size - 1)
    }

    fun remove(tag: TextTag) {
        // The index is found before removal so that the removed row can be reported. A tag that is
        // not in the list is ignored. With duplicates, indexOf and items - tag both act on the
        // first equal tag.
        val index = items.indexOf(tag)
        if (index < 0) return
        items = items - tag
        notifyItemRemoved(index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setColoring(coloring: ProductColoring) {
        this.coloring = coloring
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false), listener)

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) = holder.bind(items[position], coloring)

    override fun getItemCount(): Int = items.size
}
