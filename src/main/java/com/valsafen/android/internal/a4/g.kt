/*
 * Returns the ArrowForward icon of the given set, which is mirrored in right-to-left layouts;
 * @JvmStatic lets Java callers use it statically.
 */
package com.valsafen.android.internal.a4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.graphics.vector.ImageVector

/** The auto-mirrored filled ArrowForward icon (material-icons-core). */
object g {
    @JvmStatic
    fun a(icons: Icons.AutoMirrored.Filled): ImageVector = icons.ArrowForward
}
