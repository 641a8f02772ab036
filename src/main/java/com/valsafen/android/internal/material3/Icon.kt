/*
 * Passes compiled-form Icon calls, for an ImageVector and for a Painter, on to material3's Icon.
 * The default bit mask and the nullable slots become real arguments. Both overloads resolve the
 * modifier and the tint the same way, and a null composer throws at the !!.
 */
package com.valsafen.android.internal.material3

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import com.valsafen.android.internal.s4.u

// material3 Icon called in compiled form: (icon, contentDescription, modifier, tint as packed
// Long, composer, changed, default); bit 2 of default leaves the modifier out, bit 3 the tint.

fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier?,
    tint: Long,
    composer: Composer?,
    changed: Int,
    default: Int,
) {
    // Example: default = 12 sets both bits, so the icon gets an empty Modifier and the ambient
    // LocalContentColor, and modifier and tint are ignored.
    u.call(composer!!) {
        androidx.compose.material3.Icon(
            imageVector,
            contentDescription,
            if (default and 4 != 0) Modifier else modifier ?: Modifier,
            if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
        )
    }
}

fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier?,
    tint: Long,
    composer: Composer?,
    changed: Int,
    default: Int,
) {
    u.call(composer!!) {
        androidx.compose.material3.Icon(
            painter,
            contentDescription,
            if (default and 4 != 0) Modifier else modifier ?: Modifier,
            if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
        )
    }
}
