/*
 * Calls AppTopAppBarWithColor from an entry point that takes the composer and default mask
 * explicitly. The title colour arrives as a Long of packed colour bits and is rebuilt as a Color,
 * the composer must be non-null, and the call runs through u.call.
 */
package com.valsafen.android.internal.composesingletons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.valsafen.android.internal.appbar.SubtitleContext
import com.valsafen.android.internal.s4.u

/** AppTopAppBarWithColor in compiled form, the colour packed in a Long: bit i of [default] leaves argument i out. */
fun TopAppBarWithColor(
    title: String,
    titleColor: Long,
    contextTitle: SubtitleContext?,
    onBackArrowPressed: () -> Unit,
    withBottomEdgeBorder: Boolean,
    actions: (@Composable RowScope.() -> Unit)?,
    composer: Composer?,
    changed: Int,
    default: Int,
) = u.call(composer!!) {
    // Bits 1, 4 and 5 select defaults: an Unspecified colour, a bottom border and no actions. For
    // example, default = 16 turns the border on even when withBottomEdgeBorder is false.
    AppTopAppBarWithColor(
        title = title,
        titleColor = if (default and 2 != 0) Color.Unspecified else Color(titleColor.toULong()),
        contextTitle = contextTitle,
        onBackArrowPressed = onBackArrowPressed,
        withBottomEdgeBorder = if (default and 16 != 0) true else withBottomEdgeBorder,
        actions = if (default and 32 != 0) null else actions,
    )
}
