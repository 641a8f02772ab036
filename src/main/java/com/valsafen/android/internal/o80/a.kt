/*
 * Creates the chat row holder d for every position, whatever the view type. It binds that holder
 * through d0 only when the item at the position is an m80.a; any other item leaves the holder as
 * it was.
 */
package com.valsafen.android.internal.o80

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.m80.b

/** The chat list's rows. */
class a(private val listener: d.a) : com.valsafen.android.internal.k50.a<b, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        d(LayoutInflater.from(parent.context).inflate(R.layout.list_item_chat, parent, false), listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = x()[position]) {
            is com.valsafen.android.internal.m80.a -> (holder as d).d0(item, u())
        }
    }
}
