/*
 * Builds a pull-to-refresh gesture for Compose. rememberPullRefreshState creates one
 * PullRefreshState per coroutine scope and, after each composition, pushes the caller's latest
 * refreshing flag, threshold and offset into it. pullRefresh feeds nested scroll events into the
 * state's onPull and onRelease, and the state decides how far the indicator moves and when
 * onRefresh fires.
 */
package com.valsafen.android.internal.pullrefresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

/**
 * A [PullRefreshState] that follows [refreshing]; [onRefresh] is called when a pull is released
 * past [refreshThreshold] while not refreshing (it should set [refreshing]).
 */
@Composable
fun rememberPullRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    refreshThreshold: Dp = 80.dp,
    refreshingOffset: Dp = 56.dp,
): PullRefreshState {
    require(refreshThreshold > 0.dp) { "The refresh trigger must be greater than zero!" }
    val scope = rememberCoroutineScope()
    // rememberUpdatedState lets the remembered state call the newest onRefresh lambda without
    // being recreated when that lambda changes.
    val onRefreshState = rememberUpdatedState(onRefresh)
    val density = LocalDensity.current
    val thresholdPx = with(density) { refreshThreshold.toPx() }
    val refreshingOffsetPx = with(density) { refreshingOffset.toPx() }
    val state = remember(scope) { PullRefreshState(scope, onRefreshState, refreshingOffsetPx, thresholdPx) }
    // SideEffect runs only after a composition is applied, so the state never takes values from a
    // discarded one.
    SideEffect {
        state.setRefreshing(refreshing)
        state.setThreshold(thresholdPx)
        state.setRefreshingOffset(refreshingOffsetPx)
    }
    return state
}

/**
 * Turns vertical drags that the content leaves over (at its top) into pulls on [state], and
 * pushes back while pulled into un-pulling; a fling ends the pull.
 */
fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier =
    nestedScroll(
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = when {
                !enabled -> Offset.Zero
                // Upward drags reach the pull first, so an open pull shrinks before the content
                // scrolls; the offset returned is the amount the state used.
                source == NestedScrollSource.Drag && available.y < 0 -> Offset(0f, state.onPull(available.y))
                else -> Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = when {
                !enabled -> Offset.Zero
                // Downward drags reach the pull only after the content has consumed what it can,
                // so a pull starts at the content's top.
                source == NestedScrollSource.Drag && available.y > 0 -> Offset(0f, state.onPull(available.y))
                else -> Offset.Zero
            }

            // Any fling releases the pull; whatever velocity onRelease consumes is held back from
            // the content's fling.
            override suspend fun onPreFling(available: Velocity): Velocity =
                Velocity(0f, state.onRelease(available.y))
        },
    )
