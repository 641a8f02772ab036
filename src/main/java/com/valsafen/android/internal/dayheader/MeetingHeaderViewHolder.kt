/*
 * Binds a Header to its row by showing the header text with its first character uppercased and
 * linking the toggle button to the day toggle callback.
 */
package com.valsafen.android.internal.dayheader

import android.view.View
import java.util.Locale

internal class MeetingHeaderViewHolder(private val binding: com.valsafen.android.internal.wa0.j, private val onDayToggleListner: (Header) -> Unit) :
    com.valsafen.android.internal.k50.b<Header>(binding.root) {

    override fun d0(item: Header, coloring: com.valsafen.android.internal.b50.a) {
        super.d0(item, coloring)

        val dateHeader = item.a()
        val headerValue: String
        // Empty text is shown as it is. Otherwise only the first character is uppercased with
        // Locale.ROOT, so "monday 3 may" becomes "Monday 3 may".
        if (dateHeader.isEmpty().not()) {
            val firstChar = dateHeader[0].toString()
            headerValue = firstChar.uppercase(Locale.ROOT) + dateHeader.substring(1)
        } else {
            headerValue = dateHeader
        }
        binding.c_3.text = headerValue

        // The click listener is set again on every bind, so a reused row reports the item it shows
        // now.
        binding.b.setOnClickListener {
            onDayToggleListner.invoke(item)
        }

        binding.b.visibility =
            if (item.toggleButtonState != ToggleButtonState.HIDE) View.VISIBLE else View.GONE

        // For HIDE the button text is left as it was, because the button is already gone.
        when (item.toggleButtonState) {
            ToggleButtonState.MAKE_ALL_AVAILABLE -> binding.b.setText(com.valsafen.android.internal.b40.f.q.Oi)
            ToggleButtonState.MAKE_ALL_UNAVAILABLE -> binding.b.setText(com.valsafen.android.internal.b40.f.q.Si)
            else -> {}
        }
        com.valsafen.android.internal.e70.k.g(binding.b, coloring.g())
        binding.c_3.setTextColor(coloring.h())
    }
}
