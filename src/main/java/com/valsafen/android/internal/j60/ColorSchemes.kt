/*
 * Builds the light and dark color schemes and makes the chosen one available to composable
 * content. `lightColors` and `darkColors` each fill a `ThemeColors` positionally, mixing fixed
 * colors with tints made by blending a translucent copy of a caller color onto an opaque
 * background. `AppTheme` provides a scheme through `LocalColors`. Composables under it read the
 * scheme back through `CurrentTheme.colors`. Without a provider, the default factory of
 * `LocalColors` gives the light scheme.
 */
package com.valsafen.android.internal.j60

import com.valsafen.android.internal.p5.Color
import com.valsafen.android.internal.p5.compositeOver
import com.valsafen.android.internal.s4.Composable
import com.valsafen.android.internal.s4.CompositionLocalProvider
import com.valsafen.android.internal.s4.staticCompositionLocalOf

/**
 * The factory runs only when no `AppTheme` or other provider sits above the reader, so code
 * outside any theme gets `lightColors()` with its default arguments. Because the local is static,
 * providing a new scheme recomposes everything below the provider, not just the readers.
 */
val LocalColors = staticCompositionLocalOf<ThemeColors> { lightColors() }

// Opaque backgrounds that the translucent tints are flattened onto.
private val lightBackground = Color(0xFFFFFFFF)
private val darkBackground = Color(0xFF303030)

/**
 * The `colors` default reads the scheme already provided above, so a nested `AppTheme` called
 * without arguments passes the enclosing scheme on unchanged. At the root it resolves to the light
 * scheme.
 */
@Composable
public fun AppTheme(
    colors: ThemeColors = CurrentTheme.colors,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalColors provides colors, content = content)
}

/**
 * The arguments bind by position, so their order must match the parameter order of `ThemeColors`.
 * `darkColors` must keep the same slots at the same positions. The tinted slots are derived from
 * the three parameters, so overriding a parameter also recolors its tints. As an example, a
 * channel value of 200 at alpha 0.1 blended over a background channel of 100 gives 0.1×200 +
 * 0.9×100 = 110.
 */
public fun lightColors(
    primaryColor: Color = Color(0xFF262F3D),
    secondaryColor: Color = Color(0xFF00CC88),
    textColor: Color = Color(0xFF262F3D),
): ThemeColors = ThemeColors(
    primaryColor,
    Color(0xFFFFFFFF),
    primaryColor.copy(alpha = 0.1f).compositeOver(lightBackground),
    Color(0xFF262F3D),
    secondaryColor,
    Color(0xFFFFFFFF),
    secondaryColor.copy(alpha = 0.1f).compositeOver(lightBackground),
    secondaryColor.copy(alpha = 0.5f).compositeOver(lightBackground),
    secondaryColor,
    Color(0xFF647693),
    Color(0xFFACB8CD),
    Color(0xFFFFFFFF),
    Color(0xFFE3E8F2),
    Color(0xFF374255),
    Color(0xFFFFFFFF),
    Color(0xFF505050),
    Color(0xFFFFFFFF),
    Color(0xFF686868),
    Color(0xFFFAFAFA),
    Color(0xFF505050),
    Color(0xFFEEEEEE),
    Color(0xFF909090),
    Color(0xFFB8B8B8),
    Color(0xA3000000),
    Color(0xFFE0E0E0),
    Color(0xFFE0E0E0),
    textColor,
    textColor.copy(alpha = 0.1f).compositeOver(lightBackground),
    Color(0xFF026980),
    Color(0xFFFFFFFF),
    Color(0xFFD7F5F1),
    Color(0xFF135754),
    Color(0xFFB2701B),
    Color(0xFFFFFFFF),
    Color(0xFFF7EED5),
    Color(0xFF8F5C1D),
    Color(0xFFB3371B),
    Color(0xFFFFFFFF),
    Color(0xFFFCE9D8),
    Color(0xFF8F2E1D),
    Color(0xFF7033BD),
    Color(0xFFFFFFFF),
    Color(0xFFEAE6FA),
    Color(0xFF602991),
)

/**
 * Uses the same slot layout as `lightColors`, but blends tints onto `darkBackground`, so the same
 * parameter yields darker tints here.
 */
public fun darkColors(
    primaryColor: Color = Color(0xFFACB8CD),
    secondaryColor: Color = Color(0xFF00CC88),
    textColor: Color = Color(0xFFE0E0E0),
): ThemeColors = ThemeColors(
    primaryColor,
    Color(0xFF202020),
    primaryColor.copy(alpha = 0.1f).compositeOver(darkBackground),
    Color(0xFFACB8CD),
    secondaryColor,
    Color(0xFF202020),
    secondaryColor.copy(alpha = 0.1f).compositeOver(darkBackground),
    secondaryColor.copy(alpha = 0.5f).compositeOver(darkBackground),
    secondaryColor,
    Color(0xFFACB8CD),
    Color(0xFF647693),
    Color(0xFF202020),
    Color(0xFF262F3D),
    Color(0xFFE3E8F2),
    Color(0xFF202020),
    Color(0xFFE0E0E0),
    Color(0xFF202020),
    Color(0xFFD0D0D0),
    Color(0xFF161616),
    Color(0xFFE0E0E0),
    Color(0xFF505050),
    Color(0xFFB8B8B8),
    Color(0xFF909090),
    Color(0x26FFFFFF),
    Color(0xFF686868),
    Color(0xFF686868),
    textColor,
    textColor.copy(alpha = 0.1f).compositeOver(darkBackground),
    Color(0xFF9BDED1),
    Color(0xFF202020),
    Color(0xFF014744),
    Color(0xFFD7F5F1),
    Color(0xFFF2C97E),
    Color(0xFF202020),
    Color(0xFF734B1A),
    Color(0xFFF7EED5),
    Color(0xFFF2AE7F),
    Color(0xFF202020),
    Color(0xFF73281B),
    Color(0xFFFCE9D8),
    Color(0xFFAA96F2),
    Color(0xFF202020),
    Color(0xFF541F78),
    Color(0xFFEAE6FA),
)
