/*
 * Row for a SystemMessage. The factory inflates item_list_note, whose root must itself be a
 * TextView or the cast fails, and c0 copies the message's text into it.
 */
package com.valsafen.android.internal.a80

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.chatmodel.SystemMessage

/** The row of a message the chat itself writes, told as text. */
class w private constructor(private val text: TextView) : RecyclerView.ViewHolder(text) {
    /**
     * Sets text only: no sender, status, reactions or click handling, unlike MessageViewHolder
     * rows.
     */
    fun c0(item: SystemMessage) {
        text.text = item.text
    }

    companion object f1 {
        fun a(parent: ViewGroup) = w(LayoutInflater.from(parent.context).inflate(R.layout.item_list_note, parent, false) as TextView)
    }
}
