/*
 * Gives AppTheme the names some screens use. SwapTheme follows a coloring manager's live coloring,
 * while MarketplaceTheme and ProductColoringProvider both apply one fixed coloring, so those two
 * behave the same.
 */
package com.valsafen.android.internal.theme

import androidx.compose.runtime.Composable
import com.valsafen.android.internal.b50.b as ColoringManager

// Other names the screens give AppTheme.

@Composable
fun SwapTheme(coloringManager: ColoringManager, content: @Composable () -> Unit) =
    AppTheme(coloringManager = coloringManager, content = content)

@Composable
fun MarketplaceTheme(coloring: Coloring, content: @Composable () -> Unit) =
    AppTheme(coloring = coloring, content = content)

@Composable
fun ProductColoringProvider(coloring: Coloring, content: @Composable () -> Unit) =
    AppTheme(coloring = coloring, content = content)
