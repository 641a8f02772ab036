/*
 * Binds the audio roundtable's participant rows. Each row is a TextView inflated from the
 * participant item layout, whose text is set from tile.j().c() for the element of x() at the bound
 * position.
 */
package com.valsafen.android.internal.s80

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.apps.android.R
import com.valsafen.android.internal.q80.h

/** The audio roundtable's participants: one name a tile. */
class b : com.valsafen.android.internal.k50.a<h, b.Holder>() {

    class Holder(private val name: TextView) : com.valsafen.android.internal.k50.b<h>(name) {
        fun bind(tile: h) {
            name.text = tile.j().c()
        }
    }

    /**
     * The layout's root must be a TextView; otherwise the cast throws when the row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_call_participant, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(x()[position])
}
