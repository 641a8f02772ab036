/*
 * Holds the app's color scheme as one immutable set of named colors, and maps the role names
 * screens read onto those colors through getters.
 */
package com.valsafen.android.internal.j60

import androidx.compose.runtime.Immutable
import com.valsafen.android.internal.p5.Color

/**
 * The app's color scheme; lightColors() and darkColors() pass the values in this order.
 */
@Immutable
class ThemeColors(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val accent: Color,
    val onAccent: Color,
    val accentContainer: Color,
    val accentMuted: Color,
    val actionContent: Color,
    val unselected: Color,
    val disabledContent: Color,
    val inputContainer: Color,
    val disabledContainer: Color,
    val inputText: Color,
    val surface: Color,
    val onSurface: Color,
    val card: Color,
    val onCard: Color,
    val background: Color,
    val onBackground: Color,
    val uncheckedTrack: Color,
    val focusedOutline: Color,
    val placeholder: Color,
    val scrim: Color,
    val outline: Color,
    val buttonBorder: Color,
    val text: Color,
    val textContainer: Color,
    val info: Color,
    val onInfo: Color,
    val infoContainer: Color,
    val onInfoContainer: Color,
    val warning: Color,
    val onWarning: Color,
    val warningContainer: Color,
    val onWarningContainer: Color,
    val error: Color,
    val onError: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    val highlight: Color,
    val onHighlight: Color,
    val highlightContainer: Color,
    val onHighlightContainer: Color,
) {
    // The names the screens read, on the scheme's colours.
    val textColor: Color get() = text
    /**
     * Same value as textColor: both read text, so the two cannot differ.
     */
    val textPrimary: Color get() = text
    /**
     * Secondary text uses onSurface, the same color as messageTextColor.
     */
    val textSecondary: Color get() = onSurface
    val titleTextColor: Color get() = text
    val messageTextColor: Color get() = onSurface
    /**
     * Action text and button text both take actionContent, so buttons and actions always match.
     */
    val actionTextColor: Color get() = actionContent
    val buttonText: Color get() = actionContent
    /**
     * Tags draw text on textContainer, pairing the scheme's text and textContainer colors.
     */
    val tagBackground: Color get() = textContainer
    val tagContent: Color get() = text
    /**
     * Dividers reuse the outline color rather than a color of their own.
     */
    val divider: Color get() = outline
}
