package com.valsafen.android.internal.e70

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import com.valsafen.android.internal.u00.w
import java.time.Duration
import java.util.Locale

/** Formats durations in the short, localized unit style, for example "1 hr, 30 min". */
class q(private val resources: w) {

    /**
     * Days, hours and minutes of [duration], leaving out zero parts; under a minute it gives the
     * seconds. A negative duration counts as zero.
     */
    fun b(duration: Duration): String {
        val positive = if (duration.isNegative) Duration.ZERO else duration
        val format = MeasureFormat.getInstance(locale(), MeasureFormat.FormatWidth.SHORT)
        if (positive.toMinutes() == 0L) {
            return format.formatMeasures(Measure(positive.seconds, MeasureUnit.SECOND))
        }
        val parts = listOf(
            Measure(positive.toDays(), MeasureUnit.DAY),
            Measure(positive.toHours() % 24, MeasureUnit.HOUR),
            Measure(positive.toMinutes() % 60, MeasureUnit.MINUTE),
        ).filter { it.number.toLong() != 0L }
        return format.formatMeasures(*parts.toTypedArray())
    }

    private fun locale(): Locale =
        resources.resources.configuration.locales.takeIf { !it.isEmpty }?.get(0) ?: Locale.getDefault()
}
