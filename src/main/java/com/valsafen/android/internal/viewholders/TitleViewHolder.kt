/*
 * A row that keeps the title TextView it is given at construction and sets its text on each bind.
 */
package com.valsafen.android.internal.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A section title row. */
class TitleViewHolder(view: View, private val title: TextView) : RecyclerView.ViewHolder(view) {
    fun bindTitle(text: String) {
        title.text = text
    }
}
