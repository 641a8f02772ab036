package com.valsafen.android.internal.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.s4.u

// material3 Surface called in compiled form: colors as packed Long, elevations in dp as Float,
// then the composer and the change flags; bit i of default leaves argument i to its default.

@JvmName("SurfaceComposable")
fun Surface(
    modifier: Modifier?,
    shape: Shape?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: @Composable () -> Unit,
    composer: Composer?,
    changed: Int,
    default: Int,
) {
    u.call(composer!!) {
        val surfaceColor = if (default and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
        androidx.compose.material3.Surface(
            modifier = if (default and 1 != 0) Modifier else modifier ?: Modifier,
            shape = if (default and 2 != 0) RectangleShape else shape ?: RectangleShape,
            color = surfaceColor,
            contentColor = if (default and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = if (default and 16 != 0) 0.dp else Dp(tonalElevation),
            shadowElevation = if (default and 32 != 0) 0.dp else Dp(shadowElevation),
            border = if (default and 64 != 0) null else border,
            content = content,
        )
    }
}

/** The same, with the content as the (composer, changed) function it compiles to. */
fun Surface(
    modifier: Modifier?,
    shape: Shape?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: Function2<Composer, Int, Unit>,
    composer: Composer?,
    changed: Int,
    default: Int,
) {
    @Suppress("UNCHECKED_CAST")
    Surface(
        modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
        content as @Composable () -> Unit, composer, changed, default,
    )
}
