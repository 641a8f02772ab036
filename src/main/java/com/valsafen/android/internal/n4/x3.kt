/*
 * Forwards a compiled-form Icon call to the material3 Icon, unpacking the tint from its Long form
 * and choosing defaults from the mask.
 */
package com.valsafen.android.internal.n4

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.valsafen.android.internal.s4.u

/** material3 IconKt. */
object x3 {
    /** Compiled-form Icon(painter, contentDescription, modifier, tint); [default] as in y7.a. */
    @JvmStatic
    fun b(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: u?,
        changed: Int,
        default: Int,
    ) {
        // Bit 4 marks the modifier (argument 2) as left out and bit 8 the tint (argument 3). With
        // bit 8 set, the tint is LocalContentColor; otherwise the Long is reinterpreted as the
        // packed ULong that Color holds.
        composer!!.call {
            Icon(
                painter,
                contentDescription,
                if (default and 4 != 0) Modifier else modifier ?: Modifier,
                if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
    }
}
