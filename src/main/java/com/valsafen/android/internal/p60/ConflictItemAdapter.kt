/*
 * Shows meeting and program conflict rows in a RecyclerView. Each row's subclass picks a view
 * type, and that type picks both the holder created and the cast used when binding. Holders report
 * clicks back through this adapter, which passes each one unchanged to timeConflictCallback. A
 * coloring read from the RecyclerView's context when the adapter is attached is handed to every
 * bind call.
 */
package com.valsafen.android.internal.p60

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import com.valsafen.android.internal.b50.ProductColoring
import com.valsafen.android.internal.e70.getProductColoring
import com.valsafen.android.internal.date.DateFormat
import com.valsafen.android.internal.program.ui.Program
import com.valsafen.android.internal.program.ui.ProgramViewHolder
import com.valsafen.android.internal.schedule.ScheduleItem as ConflictItem
import com.valsafen.android.internal.x40.MeetingViewHolder

internal class ConflictItemAdapter(private val timeConflictCallback: TimeConflictCallback) :
    ListAdapter<ConflictItem, RecyclerView.ViewHolder>(ConflictDiffCallback()), ProgramViewHolder.Callbacks,
    MeetingViewHolder.Callbacks {

    /**
     * Type 1 is returned for Meeting rows and type 2 for Program rows, and onCreateViewHolder must
     * map each to the matching holder.
     */
    private companion object {
        const val VIEW_TYPE_PROGRAM = 1
        const val VIEW_TYPE_TIME = 2
    }

    /**
     * Starts as an all-zero coloring until onAttachedToRecyclerView supplies the one from the
     * list's context.
     */
    private var viewConfig = ProductColoring(0, 0, 0)

    private fun updateViewConfig(value: ProductColoring) {
        // Skips the full rebind when the new coloring equals the current one, for example when the
        // adapter is reattached to a list whose context gives the same coloring.
        if (viewConfig == value) return
        viewConfig = value
        notifyDataSetChanged()
    }


    /**
     * This when has no else branch and is used as an expression, so a new ScheduleItem subclass
     * must be added here and in onBindViewHolder before the code compiles.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ConflictItem.Meeting -> VIEW_TYPE_PROGRAM
        is ConflictItem.Program -> VIEW_TYPE_TIME
    }

    /**
     * Any type other than the two constants throws, but getItemViewType never returns one.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_PROGRAM -> MeetingViewHolder.create(parent, delegate = this)
        VIEW_TYPE_TIME -> ProgramViewHolder.create(
            parent,
            callbacks = this,
            dateFormat = DateFormat.TIME_ONLY,
            false
        )
        else -> throw IllegalArgumentException("could find type $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType pairing this row's subclass with the same holder;
        // changing one mapping without the other causes a ClassCastException at bind time.
        when (val item = getItem(position)) {
            is ConflictItem.Meeting -> (holder as MeetingViewHolder).bind(
                item.item,
                viewConfig
            )

            is ConflictItem.Program -> (holder as ProgramViewHolder).bind(item.item, viewConfig)
        }
    }

    /**
     * This method and the five below forward holder clicks with the same arguments, adding no
     * logic of their own.
     */
    override fun onProgramClick(program: Program) {
        timeConflictCallback.onProgramClick(program)
    }

    override fun onBookmarkToggled(program: Program) {
        timeConflictCallback.onBookmarkToggled(program)
    }

    override fun onJoinClicked(meetingId: String) {
        timeConflictCallback.onJoinClicked(meetingId)
    }

    override fun onDetailsClicked(meetingId: String) {
        timeConflictCallback.onDetailsClicked(meetingId)
    }

    override fun onRemoveClicked(meetingId: String) {
        timeConflictCallback.onRemoveClicked(meetingId)
    }

    override fun onAddToAgendaClicked(meetingId: String) {
        timeConflictCallback.onAddToAgendaClicked(meetingId)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The coloring is read here because this is the first point with the RecyclerView's
        // context; if it differs from the current one, every visible row is rebound.
        updateViewConfig(recyclerView.context.getProductColoring())
    }
}
