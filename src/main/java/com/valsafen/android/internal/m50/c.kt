/*
 * Binds a note item to a row that is a single TextView. The text comes from the item and the
 * colour from the coloring passed in.
 */
package com.valsafen.android.internal.m50

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.program.ui.a

/** A note row of a list. */
class c private constructor(private val text: TextView) : RecyclerView.ViewHolder(text) {
    fun d0(item: a, coloring: com.valsafen.android.internal.b50.a) {
        text.text = item.text
        text.setTextColor(coloring.h())
    }

    companion object {
        /**
         * The layout's root must be a TextView or the cast throws; it is inflated without being
         * attached, so RecyclerView can add it.
         */
        fun b(parent: ViewGroup): c = c(LayoutInflater.from(parent.context).inflate(R.layout.item_list_note, parent, false) as TextView)
    }
}
