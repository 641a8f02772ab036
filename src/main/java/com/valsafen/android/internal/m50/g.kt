package com.valsafen.android.internal.m50

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list's heading row: [c0] shows its text. */
class g(view: View, private val text: TextView) : RecyclerView.ViewHolder(view) {
    fun c0(title: String) {
        text.text = title
    }
}
