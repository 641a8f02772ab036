/*
 * Exposes the material3 non-clickable Surface in two forms. One is a Kotlin composable with its
 * defaults. The other is a compiled-form entry that unpacks Long colors and Float elevations,
 * resolves masked arguments to the same defaults, and calls the first inside the composer's call
 * block.
 */
package com.valsafen.android.internal.n4

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.s4.u

/** material3 SurfaceKt: the non-clickable Surface. */
object y7 {
    /**
     * The compiled form below resolves masked arguments to these same values, so a change to a
     * default here needs the matching change there.
     */
    @Composable
    fun a(
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        color: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(color),
        tonalElevation: Dp = 0.dp,
        shadowElevation: Dp = 0.dp,
        border: BorderStroke? = null,
        content: @Composable () -> Unit,
    ) = Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)

    /**
     * Compiled form: colors as their packed Long, elevations in dp as Float, [content] the
     * (composer, changed) function; bit i of [default] marks argument i as left out, which then
     * takes the default above.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        content: Any,
        composer: u?,
        changed: Int,
        default: Int,
    ) {
        // Content arrives as Any and is cast to a (u, Int) function; this suppression covers that
        // unchecked cast, and any other shape throws ClassCastException when the block runs.
        @Suppress("UNCHECKED_CAST")
        composer!!.call {
            // The color is resolved before the call because the default content color is derived
            // from it. For example, with default 12, the theme's surface color and its
            // contentColorFor pairing are both used.
            val surfaceColor = if (default and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
            // Mask bits: 1 modifier, 2 shape, 4 color, 8 content color, 16 tonal elevation, 32
            // shadow elevation, 64 border. A null modifier or shape also falls back to its
            // default. An elevation given as 3f with its bit clear becomes 3.dp.
            a(
                modifier = if (default and 1 != 0) Modifier else modifier ?: Modifier,
                shape = if (default and 2 != 0) RectangleShape else shape ?: RectangleShape,
                color = surfaceColor,
                contentColor = if (default and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (default and 16 != 0) 0.dp else Dp(tonalElevation),
                shadowElevation = if (default and 32 != 0) 0.dp else Dp(shadowElevation),
                border = if (default and 64 != 0) null else border,
                content = u.content(content as Function2<u, Int, Any?>),
            )
        }
    }
}
