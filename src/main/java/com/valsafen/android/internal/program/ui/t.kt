/*
 * Binds a program to a row of a videos list. The factory f inflates the row layout and builds the
 * holder, and d0 fills the views and sends taps to the listener b. f runs once per holder and d0
 * on every bind.
 */
package com.valsafen.android.internal.program.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.b50.a as Coloring
import java.time.format.DateTimeFormatter

/** A program row of a videos list: its time and title, and a play button; a tap opens the program. */
class t private constructor(view: View, private val listener: b, private val withDetails: Boolean) : RecyclerView.ViewHolder(view) {

    /** What a program row reports: play its video ([a]) or open it ([s]). */
    interface b {
        fun a(program: g)
        fun s(program: g)
    }

    /**
     * Each view is looked up once, when the holder is built; the non-null assertion fails at once
     * if the layout lacks the id.
     */
    private val time: TextView = view.findViewById<TextView>(R.id.videoTime)!!
    private val title: TextView = view.findViewById<TextView>(R.id.videoTitle)!!
    private val play: Button = view.findViewById<Button>(R.id.videoPlay)!!
    private val separator: View = view.findViewById<View>(R.id.videoSeparator)!!

    fun v0(): View = separator

    fun d0(item: g, coloring: Coloring) {
        // When withDetails is false the time view is hidden, but its text is still set below.
        time.isVisible = withDetails
        // For example, a program from 09:00 to 10:30 reads "09:00 - 10:30", each time in its own
        // zone.
        time.text = "${TIME.format(item.startTime)} - ${TIME.format(item.endTime)}"
        title.text = item.title
        title.setTextColor(coloring.h())
        play.setTextColor(coloring.g())
        // Both listeners are set on every bind, so a recycled row reports the item it shows now
        // and not one it showed before.
        play.setOnClickListener { listener.a(item) }
        itemView.setOnClickListener { listener.s(item) }
    }

    companion object {
        private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        fun f(parent: ViewGroup, listener: b, withDetails: Boolean): t =
            t(LayoutInflater.from(parent.context).inflate(R.layout.item_video_program, parent, false), listener, withDetails)
    }
}
