/*
 * Binds a MeetingSlot to its row. The status and toggle labels follow the availability flag, and
 * the time text is shown as given. Taps on the row or on the button pass the bound slot to the
 * listener.
 */
package com.valsafen.android.internal.dayheader

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.MeetingSlotItemBinding
import com.valsafen.android.internal.n.g1
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.uiext.applyColor
import com.valsafen.android.internal.uiext.colorFromAttr
import com.valsafen.android.internal.uiext.context
import com.valsafen.android.internal.viewholder.ItemViewHolder

class MeetingSlotViewHolder(
    private val binding: MeetingSlotItemBinding,
    private val onToggleSlotListener: (MeetingSlot) -> Unit
) : ItemViewHolder<MeetingSlot>(binding.root) {

    val separatorView = binding.separatorLayout.separator
        get() = field

    fun s0() = separatorView

    /**
     * Read once from the theme when the holder is created, then reused on every bind.
     */
    private val unavailableTextColor = context().colorFromAttr(R.attr.colorUnavailableText)

    @get:g1
    private val Boolean.availabilityTextRes
        get() = if (this) {
            R.string.meeting_slot_status_available
        } else {
            R.string.meeting_slot_status_unavailable
        }

    private val Boolean.toggleTextRes
        get() = if (this) {
            R.string.meeting_slot_toggle_available
        } else {
            R.string.meeting_slot_toggle_unavailable
        }

    @SuppressLint("SetTextI18n")
    override fun bind(item: MeetingSlot, coloring: ProductColoring) {
        super.bind(item, coloring)

        binding.availabilityText.setText(item.isAvailable.availabilityTextRes)
        binding.toggleButton.setText(item.isAvailable.toggleTextRes)
        binding.slotTimeText.text = item.slotTime

        binding.toggleButton.setOnClickListener {
            onToggleSlotListener(item)
        }

        itemView.setOnClickListener {
            onToggleSlotListener(item)
        }

        binding.toggleButton.applyColor(coloring.buttonColor)

        // Available slots use the product text colour and unavailable ones use the theme colour. A
        // rebind after a toggle therefore switches the colour.
        val textColor = when {
            item.isAvailable -> coloring.textColor
            else -> unavailableTextColor
        }
        binding.availabilityText.setTextColor(textColor)
        separatorView.isVisible = x() > 0
    }
}
