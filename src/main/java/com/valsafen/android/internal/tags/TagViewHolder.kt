package com.valsafen.android.internal.tags

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.valsafen.android.internal.coloring.ProductColoring

/** One tag; tapping a removable tag hands it to the listener. */
class TagViewHolder(view: View, private val listener: TagListener) : RecyclerView.ViewHolder(view) {

    /** Receives a tapped tag. */
    fun interface TagListener {
        fun onTagClicked(tag: TextTag)
    }

    /** The listener of a tag list's screen. */
    fun interface Factory : TagListener

    fun bind(tag: TextTag, coloring: ProductColoring?) {
        (itemView as TextView).apply {
            text = if (tag.isRemovable) "${tag.value}  ×" else tag.value
            coloring?.let { setTextColor(it.primaryColor) }
        }
        itemView.setOnClickListener { listener.onTagClicked(tag) }
    }
}
