/*
 * Shows the items returned by x() in a RecyclerView, with one view type per item class.
 * getItemViewType maps each item to a code, onCreateViewHolder builds the holder for that code,
 * and onBindViewHolder casts the holder back to that type before binding. These three must stay in
 * step: a code with no branch in onCreateViewHolder throws IllegalArgumentException, and a
 * mismatched holder type fails the cast. Clicks reach the constructor's callbacks, which are
 * either handed to the holders or wrapped in lambdas.
 */
package com.dravono.apps.feature.myvisits.meet.meeting

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.dayheader.b
import com.valsafen.android.internal.dayheader.d
import com.valsafen.android.internal.dayheader.f
import com.valsafen.android.internal.dayheader.g
import com.valsafen.android.internal.dayheader.l
import com.valsafen.android.internal.dayheader.o
import com.valsafen.android.internal.dayheader.p
import com.valsafen.android.internal.dayheader.x
import com.valsafen.android.internal.dayheader.z
import com.valsafen.android.internal.e70.c1
import com.valsafen.android.internal.k50.j
import com.valsafen.android.internal.m50.e
import com.valsafen.android.internal.wa0.r
import com.valsafen.android.internal.x40.h0

class MyMeetingsRecyclerAdapter(private val callbacks: MyMeetingsCallbacks) :
    e<g, RecyclerView.ViewHolder>() {
    interface MyMeetingsCallbacks :
        h0.b,
        TeamViewHolder.TeamCallbacks,
        EmptySlotsViewHolder.EmptySlotsCallbacks {
        fun onSlotClick(slot: l)
        fun onDayClick(day: d)
    }

    /**
     * Adding a new item class means adding a code here, a branch in onCreateViewHolder and a case
     * in onBindViewHolder; d items use Int.MAX_VALUE rather than the next small number.
     */
    override fun getItemViewType(position: Int): Int = when (x()[position]) {
        is p -> 0
        is x -> 1
        is l -> 2
        is d -> Int.MAX_VALUE
        is z -> 3
        is b -> 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = x()[position]
        // Bind the current item to the ViewHolder
        when (item) {
            is p -> {
                val holderD = holder as h0
                holderD.x0(item.s(), u())
                holderD.p0().l.b.isVisible = holderD.p0().l.b.isVisible && !I(position - 1)
            }
            is l -> {
                val holderD = holder as o
                holderD.d0(item, u())
                // Applies the same rule as for p items, here to the view from s0().
                holderD.s0().isVisible = holderD.s0().isVisible && !I(position - 1)
            }
            is d -> (holder as f).d0(item, u())
            is x -> (holder as j).c0()
            is b -> (holder as EmptySlotsViewHolder).bind(item.r(), u())
            is z -> (holder as TeamViewHolder).d0(item, u())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> h0.a(parent, callbacks)

        1 -> {
            val binding = com.valsafen.android.internal.l60.z.d(c1.P(parent), parent, false)
            j(binding.root, binding.d, binding.c_3.b)
        }

        2 -> {
            val binding = r.d(c1.P(parent), parent, false)
            // Slot clicks are forwarded through a lambda, so the holder never sees the full
            // callbacks object.
            o(binding) { slot -> callbacks.onSlotClick(slot) }
        }
        3 -> TeamViewHolder.create(parent, callbacks)

        4 -> EmptySlotsViewHolder.create(parent, callbacks)

        Int.MAX_VALUE -> {
            val binding = com.valsafen.android.internal.wa0.j.d(c1.P(parent), parent, false)
            f(binding) { header -> callbacks.onDayClick(header) }
        }

        else -> throw IllegalArgumentException("Unknown viewType: $viewType")
    }
}
