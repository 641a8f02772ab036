/*
 * Forwards a compiled-form OutlinedButton call to the material3 OutlinedButton. Inside the
 * composer's call block, each argument is either passed as given or replaced by a library default
 * when its bit in the default mask is set. Shape, colors, content padding and interaction source
 * also fall back to their defaults when they arrive null.
 */
package com.valsafen.android.internal.n4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.valsafen.android.internal.s4.u

/** material3 ButtonKt. */
object j0 {
    /**
     * Compiled-form OutlinedButton; bit i of [default] leaves argument i to its default. The
     * content is a (scope, composer, changed) function.
     */
    @JvmStatic
    fun d(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?,
        content: Any,
        composer: u?,
        changed: Int,
        default: Int,
    ) {
        // Content arrives as Any and is cast to a (RowScope, u, Int) function; this suppression
        // covers that unchecked cast. A value that is not a three-argument function makes the cast
        // throw ClassCastException when the call block runs.
        @Suppress("UNCHECKED_CAST")
        composer!!.call {
            // Mask bits follow argument positions with onClick as bit 1, so 2 is the modifier, 4
            // enabled, 8 shape, up to 256 for the interaction source. For example, default 6 gives
            // a plain Modifier and enabled true. Bit 32 leaves the button without elevation, and
            // bit 64 gives it the outlined border.
            OutlinedButton(
                onClick = onClick,
                modifier = if (default and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (default and 4 != 0) true else enabled,
                shape = if (default and 8 != 0 || shape == null) ButtonDefaults.outlinedShape else shape,
                colors = if (default and 16 != 0 || colors == null) ButtonDefaults.outlinedButtonColors() else colors,
                elevation = if (default and 32 != 0) null else elevation,
                border = if (default and 64 != 0) ButtonDefaults.outlinedButtonBorder else border,
                contentPadding = if (default and 128 != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                interactionSource = if (default and 256 != 0 || interactionSource == null) {
                    // remember keeps one source across recompositions, so press and hover state
                    // survives; a new source on each pass would drop interactions that are under
                    // way.
                    remember { MutableInteractionSource() }
                } else {
                    // A source the caller passes is used as is and stays the caller's to observe.
                    interactionSource
                },
                content = u.content(content as Function3<RowScope, u, Int, Any?>),
            )
        }
    }
}
