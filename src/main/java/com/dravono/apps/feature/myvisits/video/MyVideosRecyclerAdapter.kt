package com.dravono.apps.feature.myvisits.video

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.myvisits.R
import com.valsafen.android.internal.e70.W
import com.valsafen.android.internal.k50.j
import com.valsafen.android.internal.m50.c
import com.valsafen.android.internal.m50.e
import com.valsafen.android.internal.program.ui.a
import com.valsafen.android.internal.program.ui.g
import com.valsafen.android.internal.program.ui.g0
import com.valsafen.android.internal.program.ui.m
import com.valsafen.android.internal.program.ui.t

/**
 * Adapter rendering the items of the My videos list
 *
 * @param callbacks Callbacks for each item in data set.
 */
internal class MyVideosRecyclerAdapter(private val callbacks: Callbacks) : e<m, RecyclerView.ViewHolder>(),
    t.b {

    override fun a(program: g) {
        callbacks.onProgramPlay(program)
    }

    override fun s(program: g) {
        // Only program items count, so the index passed on skips section and other rows; for rows
        // [section, p1, section, p2], opening p2 gives index 1.
        val programList = x().filterIsInstance<g>()
        val indexOfProgram = programList.indexOf(program)
        // A program no longer in the current list opens nothing.
        if (indexOfProgram < 0) return

        callbacks.onProgramOpen(program, programList, indexOfProgram)
    }

    override fun getItemViewType(position: Int): Int {
        val item: m = x()[position]

        return when(item) {
            is g -> VIEW_TYPE_PROGRAM
            is g0 -> VIEW_TYPE_SECTION
            is a -> Int.MAX_VALUE
            else -> throw IllegalArgumentException("Unknown My videos viewType at position $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item: m = x()[position]) {
            is g ->
                (holder as t).run {
                    d0(item, this@MyVideosRecyclerAdapter.u())

                    // Visible only when the previous position is not a match for I()
                    v0().visibility = if (!this@MyVideosRecyclerAdapter.I(position - 1)) View.VISIBLE else GONE
                }
            is g0 -> (holder as j).c0()
            is a -> (holder as c).d0(item, u())
            else -> throw IllegalArgumentException("Unknown My videos data type at position $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Program rows are created with details shown and this adapter as their listener,
            // which routes plays and opens through a and s.
            VIEW_TYPE_PROGRAM -> t.f(parent, this, withDetails = true)
            VIEW_TYPE_SECTION -> j(parent.W(R.layout.item_my_videos_section))
            Int.MAX_VALUE -> c.b(parent)
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }

    /**
     * Contract between the My videos fragment and adapter
     */
    interface Callbacks {
        /**
         * Called when the action of a program item is triggered.
         *
         * @param program current program
         */
        fun onProgramPlay(program: g)

        /**
         * Called to open a program of the data set.
         *
         * @param program real program (no section or empty item ...)
         * @param allProgram All real program in dataset
         * @param index current program index in all program data set.
         */
        fun onProgramOpen(program: g, allProgram: List<g>, index: Int)
    }

    companion object {
        private const val VIEW_TYPE_PROGRAM = 0
        private const val VIEW_TYPE_SECTION = 1

        // GONE value
        private const val GONE = 8
    }
}
