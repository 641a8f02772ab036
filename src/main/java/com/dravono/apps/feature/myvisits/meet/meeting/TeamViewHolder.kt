/*
 * Binds items of type z into a wa0.z binding: create builds the binding for the parent, and d0
 * runs the superclass binding before it sets the text, click handling and text colour.
 */
package com.dravono.apps.feature.myvisits.meet.meeting

import android.view.ViewGroup
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.dayheader.z
import com.valsafen.android.internal.e70.c1

class TeamViewHolder(
    private val binding: com.valsafen.android.internal.wa0.z,
    private val callbacks: TeamCallbacks
) : com.valsafen.android.internal.k50.b<z>(binding.root) {
    interface TeamCallbacks {
        fun onTeamSelected(teamUrl: String?)
    }
    companion object {
        fun create(parent: ViewGroup, callbacks: TeamCallbacks) =
            com.valsafen.android.internal.wa0.z.d(c1.P(parent), parent, false)
                .let { TeamViewHolder(it, callbacks) }
    }

    override fun d0(item: z, coloring: a) {
        super.d0(item, coloring)
        with(binding) {
            b.text = item.s().toString()
            // Each bind replaces the previous listener, so a recycled row reports the t() of the
            // item it was bound to last, which may be null.
            d.setOnClickListener {
                callbacks.onTeamSelected(item.t())
            }
            d.setTextColor(coloring.h())
        }
    }
}
