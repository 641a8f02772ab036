/*
 * A frame layout that inflates a bound child layout holding a progress bar and two text views. It
 * fills those text views from a remaining duration and a start time. Both formatters are built in
 * field initializers, so each of the three constructors gets them. The time formatter is resolved
 * through an entry point against the application context.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.dravono.apps.core.ui.compose.components.timeprogress.TimeProgressBarCustomView
import com.valsafen.android.internal.e70.c1
import com.valsafen.android.internal.e70.q
import com.valsafen.android.internal.i70.c
import com.valsafen.android.internal.i70.g
import com.valsafen.android.internal.l60.x3
import com.valsafen.android.internal.u00.w
import com.valsafen.android.internal.xk0.e
import java.time.Duration
import java.time.ZonedDateTime

class TimeProgressView : FrameLayout {
    @com.valsafen.android.internal.wk0.b
    @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.nl0.a::class)
    interface TimeFormatterEntryPoint {
        fun getFormatter(): c
    }

    /**
     * Field initializers run after whichever superclass constructor was called, so inflation and
     * the binding happen once the view itself exists.
     */
    private val binding: x3 = x3.b(c1.P(this), this)
    private val durationFormatter = q(w(resources))
    private val timeFormatter =
        e.d(context.applicationContext, TimeFormatterEntryPoint::class.java).getFormatter().b()

    val progressBar: TimeProgressBarCustomView = binding.b
    val timeText: TextView = binding.d
    private val timeLeftText: TextView = binding.c_3

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setTimeLeft(durationLeft: Duration) {
        timeLeftText.setText(durationFormatter.b(durationLeft))
    }

    fun setTimeText(beginsAtDateTime: ZonedDateTime) {
        timeText.text = timeFormatter.d(beginsAtDateTime, g.TIME_ONLY)
    }
}
