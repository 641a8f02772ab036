package com.valsafen.android.internal.timeprogress

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.valsafen.android.internal.theme.AppTheme
import java.time.Clock
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.delay

/**
 * How far [now] is through [date]: 0 before it begins, 1 once it has ended, in between the part of
 * the range that has passed. 0 without a range or for an empty or inverted one.
 */
fun progressOf(date: TimeProgressDate, now: ZonedDateTime): Float {
    val begins = date.beginsAt ?: return 0f
    val ends = date.endsAt ?: return 0f
    val total = Duration.between(begins, ends).seconds
    if (total <= 0) return 0f
    return (Duration.between(begins, now).seconds.toFloat() / total).coerceIn(0f, 1f)
}

/** Seconds of [date] that have passed at [now], from 0 up to the length of the range. */
fun progressSecondsOf(date: TimeProgressDate, now: ZonedDateTime): Long {
    val begins = date.beginsAt ?: return 0L
    val ends = date.endsAt ?: return 0L
    val total = Duration.between(begins, ends).seconds.coerceAtLeast(0L)
    return Duration.between(begins, now).seconds.coerceIn(0L, total)
}

/**
 * A bar that fills as time goes through [date], updated every second while the range runs; each
 * update reports the seconds passed to [onStateChanged].
 */
@Composable
fun TimeProgressBar(
    date: TimeProgressDate,
    onStateChanged: (progressSeconds: Long) -> Unit,
    modifier: Modifier = Modifier,
    clock: Clock = Clock.systemDefaultZone(),
) {
    val listener by rememberUpdatedState(onStateChanged)
    var progress by remember(date) { mutableStateOf(progressOf(date, ZonedDateTime.now(clock))) }
    LaunchedEffect(date) {
        while (true) {
            val now = ZonedDateTime.now(clock)
            progress = progressOf(date, now)
            listener(progressSecondsOf(date, now))
            if (date.endsAt == null || !now.isBefore(date.endsAt)) break
            // Before the range begins nothing moves: the bar waits for its start, not every second.
            val begins = date.beginsAt
            delay(if (begins != null && now.isBefore(begins)) Duration.between(now, begins).toMillis() else 1000)
        }
    }
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = AppTheme.colors.accent,
        trackColor = AppTheme.colors.textContainer,
    )
}
