/*
 * Passes a compiled-form Scaffold call on to material3's Scaffold, picking each argument from the
 * default bits: 1 modifier, 2 top bar, 4 bottom bar, 8 snackbar host, 16 FAB, 32 FAB position, 64
 * container colour, 128 content colour, 256 window insets. A defaulted or null slot lambda becomes
 * an empty one, and a null composer throws at the !!.
 */
package com.valsafen.android.internal.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valsafen.android.internal.s4.u

/**
 * material3 Scaffold called in compiled form: the FAB position as its Int (0 start, 1 center,
 * 2 end, 3 end overlay), colors as packed Long, then the composer and the change flags; bit i
 * of default leaves argument i to its default, as does a null slot.
 */
fun Scaffold(
    modifier: Modifier?,
    topBar: (@Composable () -> Unit)?,
    bottomBar: (@Composable () -> Unit)?,
    snackbarHost: (@Composable () -> Unit)?,
    floatingActionButton: (@Composable () -> Unit)?,
    floatingActionButtonPosition: Int,
    containerColor: Long,
    contentColor: Long,
    contentWindowInsets: WindowInsets?,
    content: @Composable (PaddingValues) -> Unit,
    composer: Composer?,
    changed: Int,
    default: Int,
) {
    u.call(composer!!) {
        // Worked out before the call because the default content colour depends on it: with bit
        // 128 set, contentColorFor gets this background, whether it came from the theme or from
        // containerColor.
        val background = if (default and 64 != 0) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
        androidx.compose.material3.Scaffold(
            modifier = if (default and 1 != 0) Modifier else modifier ?: Modifier,
            topBar = topBar.takeIf { default and 2 == 0 } ?: {},
            bottomBar = bottomBar.takeIf { default and 4 == 0 } ?: {},
            snackbarHost = snackbarHost.takeIf { default and 8 == 0 } ?: {},
            floatingActionButton = floatingActionButton.takeIf { default and 16 == 0 } ?: {},
            floatingActionButtonPosition = if (default and 32 != 0) {
                // With bit 32 set (e.g. default = 32), the Int is ignored and End is used.
                FabPosition.End
            } else {
                // Any Int other than 0, 1 and 3, including 2, maps to End.
                when (floatingActionButtonPosition) {
                    0 -> FabPosition.Start
                    1 -> FabPosition.Center
                    3 -> FabPosition.EndOverlay
                    else -> FabPosition.End
                }
            },
            containerColor = background,
            contentColor = if (default and 128 != 0) contentColorFor(background) else Color(contentColor.toULong()),
            contentWindowInsets = contentWindowInsets.takeIf { default and 256 == 0 } ?: ScaffoldDefaults.contentWindowInsets,
            content = content,
        )
    }
}
