package com.valsafen.android.internal.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.valsafen.android.internal.b50.b as ColoringManager
import com.valsafen.android.internal.j60.CurrentTheme
import com.valsafen.android.internal.j60.LocalColors
import com.valsafen.android.internal.j60.ThemeColors
import com.valsafen.android.internal.j60.lightColors
import com.valsafen.android.internal.q50.b as ColoringManagerTheme
import com.valsafen.android.internal.s4.u

/** The design system's theme: its colour scheme is j60's ThemeColors, read from the nearest AppTheme. */
object AppTheme {
    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = CurrentTheme.colors

    /** The object itself, for compiled-form callers. */
    val INSTANCE: AppTheme get() = this

    /** [colors] read through a compiled-form composer. */
    @Suppress("UNUSED_PARAMETER")
    fun getColors(composer: u?, changed: Int): ThemeColors = composer!!.k(LocalColors)

    /** [colors] read through the runtime's composer (JVM name apart from the composable getter's). */
    @OptIn(InternalComposeApi::class)
    @Suppress("UNUSED_PARAMETER")
    @JvmName("colorsOf")
    fun getColors(composer: Composer?, changed: Int): ThemeColors = composer!!.consume(LocalColors)
}

/**
 * Provides the colour scheme to [content]: the live coloring of a coloring manager
 * ([coloringManager] or [eventConfig]), the scheme of a fixed [coloring], or else [colors]
 * (by default the enclosing scheme).
 */
@Composable
fun AppTheme(
    colors: ThemeColors? = null,
    coloringManager: ColoringManager? = null,
    eventConfig: ColoringManager? = null,
    coloring: Coloring? = null,
    content: @Composable () -> Unit,
) {
    val manager = coloringManager ?: eventConfig
    when {
        manager != null -> ColoringManagerTheme(manager, content)
        coloring != null -> {
            val primary = Color(coloring.primaryColor)
            val accent = Color(coloring.accentColor)
            com.valsafen.android.internal.j60.AppTheme(lightColors(primary, accent, Color(coloring.textColor))) {
                MaterialTheme(colorScheme = lightColorScheme(primary = primary, secondary = accent), content = content)
            }
        }
        else -> com.valsafen.android.internal.j60.AppTheme(colors ?: CurrentTheme.colors, content)
    }
}
