/*
 * Draws the round indicator for a PullRefreshState. The surface reads the state's position to
 * slide down from above its container and its progress to fill a ring, and it crossfades to an
 * endless spinner while refreshing. Its shadow shows once it is refreshing or has been pulled more
 * than half a pixel.
 */
package com.valsafen.android.internal.pullrefresh

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/**
 * The round indicator of a pull refresh, drawn above the content's top edge and moved down by
 * the pull: a spinner while [refreshing], else a ring filled to the pull's progress.
 */
@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(backgroundColor),
) {
    // derivedStateOf recomposes only when the true or false result changes, not on every pixel of
    // the pull. The remember keys start a new derivation when refreshing or the state object
    // changes.
    val showElevation by remember(refreshing, state) { derivedStateOf { refreshing || state.position > 0.5f } }
    Surface(
        modifier = modifier
            .size(40.dp)
            // Nothing shows above the container's top edge.
            .drawWithContent {
                // The clip uses untranslated layout coordinates, because graphicsLayer comes later
                // in the chain. At position zero the indicator sits a full height above its slot
                // and is hidden; it is fully shown once position equals its height.
                clipRect(top = 0f, left = -Float.MAX_VALUE, right = Float.MAX_VALUE, bottom = Float.MAX_VALUE) {
                    this@drawWithContent.drawContent()
                }
            }
            .graphicsLayer { translationY = state.position - size.height },
        shape = CircleShape,
        color = backgroundColor,
        contentColor = contentColor,
        shadowElevation = if (showElevation) 6.dp else 0.dp,
    ) {
        Crossfade(targetState = refreshing, animationSpec = tween(durationMillis = 100), label = "pullRefresh") { spinning ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (spinning) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), color = contentColor, strokeWidth = 2.5.dp)
                } else {
                    // coerceIn keeps the ring between empty and full, whatever progress the state
                    // reports.
                    CircularProgressIndicator(
                        progress = { state.progress.coerceIn(0f, 1f) },
                        modifier = Modifier.size(16.dp),
                        color = contentColor,
                        strokeWidth = 2.5.dp,
                    )
                }
            }
        }
    }
}
