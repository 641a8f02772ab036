package com.dravono.apps.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.time.Duration
import java.time.Instant

/** Counts down, minute by minute, to a start: "02:15" hours and minutes left. */
class TimerCountDown @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var endsAt: Instant? = null
    private val tick = Runnable { update() }

    /** Starts counting down the [remaining] time. */
    fun setCountDown(remaining: Duration) {
        endsAt = Instant.now().plus(remaining)
        update()
    }

    /** Starts counting down to [startsAt]. */
    fun setCountDown(startsAt: java.time.ZonedDateTime) = setCountDown(Duration.between(Instant.now(), startsAt.toInstant()))

    /** Stops counting and clears the text. */
    fun reset() {
        endsAt = null
        removeCallbacks(tick)
        text = null
    }

    private fun update() {
        removeCallbacks(tick)
        val left = Duration.between(Instant.now(), endsAt ?: return).coerceAtLeast(Duration.ZERO)
        text = String.format("%02d:%02d", left.toHours(), left.toMinutesPart())
        if (!left.isZero) postDelayed(tick, MINUTE_MILLIS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        update()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val MINUTE_MILLIS = 60_000L
    }
}
