package com.valsafen.android.internal.j60

import com.valsafen.android.internal.s4.Composable
import com.valsafen.android.internal.s4.ReadOnlyComposable

/**
 * Reads go through LocalColors, so a value is only available inside composition.
 */
object CurrentTheme {
    /**
     * Retrieves the current [ThemeColors] color scheme at the call site's position in the
     * hierarchy.
     */
    val colors: ThemeColors
        /**
         * ReadOnlyComposable lets this getter be read without creating its own restart group.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current
}
