/*
 * Returns the ArrowBack icon of the given set, which flips horizontally in right-to-left layouts;
 * @JvmStatic lets Java call it as a static method.
 */
package com.valsafen.android.internal.a4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The auto-mirrored filled ArrowBack icon (material-icons-core). */
object a {
    @JvmStatic
    fun a(icons: Icons.AutoMirrored.Filled): ImageVector = icons.ArrowBack
}
