/*
 * Fills a meeting row's views: the call button's visibility and click, the place text, and the
 * time range formatted in a given zone.
 */
package com.valsafen.android.internal.meeting

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Shows a meeting's time, place and call button, in the event's time zone. */
object MeetingRenderer {
    /**
     * Both formatters keep the default locale as it was when this object was first loaded.
     */
    private val day = DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", Locale.getDefault())
    private val time = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    fun renderCallButton(callButton: View, callEnabled: Boolean, onClick: () -> Unit) {
        callButton.isVisible = callEnabled
        callButton.setOnClickListener { onClick() }
    }

    fun renderPlace(placeView: TextView, place: String?, timeZone: ZoneId) {
        placeView.isVisible = place != null
        placeView.text = place
    }

    fun renderTime(timeView: TextView, timeRange: Pair<Instant, Instant>, timeZone: ZoneId) {
        // The start shows weekday, day, month and time, and the end only hours and minutes, each
        // in timeZone, joined by an en dash.
        timeView.text = "${day.withZone(timeZone).format(timeRange.first)} – ${time.withZone(timeZone).format(timeRange.second)}"
    }
}
