package com.valsafen.android.internal.k50

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.adapter.PagingAdapter

/**
 * A list adapter that holds its items and the current coloring: [G] replaces the items and tells
 * the list only what changed (the same row by [p]), [D] rebinds every row in a new
 * coloring. A paged list screen's items ([submitItems]) go through [G].
 */
abstract class a<T, VH : RecyclerView.ViewHolder> : PagingAdapter<T, VH>() {

    private var shown: List<T> = emptyList()

    /** The items shown now. */
    fun x(): List<T> = shown

    /** The coloring rows are bound in; set by [D] before the first bind. */
    fun u(): com.valsafen.android.internal.b50.a =
        coloring ?: throw IllegalStateException("${javaClass.simpleName} has no coloring yet")

    fun D(coloring: com.valsafen.android.internal.b50.a) {
        this.coloring = coloring
    }

    /** Shows [newItems]; with [detectMoves] the list animates moved rows too. */
    fun G(newItems: List<T>, detectMoves: Boolean = false) {
        val old = shown
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = p(old[oldPosition], newItems[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == newItems[newPosition]
        }, detectMoves)
        shown = newItems.toList()
        diff.dispatchUpdatesTo(this)
    }

    /** Whether [oldItem] and [newItem] are the same row (the same item, perhaps changed). */
    open fun p(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun submitItems(items: List<T>) = G(items)

    override fun getItemCount(): Int = shown.size
}
