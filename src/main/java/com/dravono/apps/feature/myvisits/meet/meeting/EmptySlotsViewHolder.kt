/*
 * A toggle row that passes the user's choice to show or hide empty slots to EmptySlotsCallbacks.
 */
package com.dravono.apps.feature.myvisits.meet.meeting

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.myvisits.R
import com.valsafen.android.internal.coloring.ProductColoring

/** The row that shows or hides the slots no meeting is booked in. */
class EmptySlotsViewHolder private constructor(
    private val toggle: CompoundButton,
    private val callbacks: EmptySlotsCallbacks,
) : RecyclerView.ViewHolder(toggle) {

    interface EmptySlotsCallbacks {
        fun onDisplayEmptySlotsChanged(display: Boolean)
    }

    fun bind(display: Boolean, coloring: ProductColoring) {
        // The listener is removed while isChecked is set, so binding a recycled row does not
        // report the bound value back as a user change.
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = display
        toggle.setTextColor(coloring.textColor)
        toggle.setOnCheckedChangeListener { _, checked -> callbacks.onDisplayEmptySlotsChanged(checked) }
    }

    companion object {
        /**
         * The layout's root must be a CompoundButton or the cast throws; it is inflated unattached
         * because RecyclerView adds the row itself.
         */
        fun create(parent: ViewGroup, callbacks: EmptySlotsCallbacks) = EmptySlotsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_meeting_empty_slots, parent, false) as CompoundButton,
            callbacks,
        )
    }
}
