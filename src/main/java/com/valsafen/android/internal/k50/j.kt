package com.valsafen.android.internal.k50

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row with no item of its own: a placeholder while a list loads, whose shapes stand for a row's picture and text, or a fixed title. */
class j(view: View, private val image: View? = null, private val line: View? = null) : RecyclerView.ViewHolder(view) {
    fun c0() {
        image?.visibility = View.VISIBLE
        line?.visibility = View.VISIBLE
    }
}
