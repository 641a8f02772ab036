/*
 * Draws a Material text button whose label and optional 16 dp start and end icons share one
 * colour. It also adds two entry points that take the composer, changed flags and default mask
 * explicitly. The Long overload rebuilds the Color from the packed bits and forwards to the Color
 * overload. That overload needs a non-null composer, runs its body through u.call, and turns each
 * set default bit into the composable's own default before calling it.
 */
package com.valsafen.android.internal.composesingletons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.s4.u
import com.valsafen.android.internal.theme.AppTheme

/**
 * A text button with optional icons before and after [text]; the text and icons take [textColor],
 * or the theme's action colour when it is unspecified.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    textColor: Color = Color.Unspecified,
    @DrawableRes startDrawableResId: Int? = null,
    @DrawableRes endDrawableResId: Int? = null,
    onClick: () -> Unit,
) {
    // Color.Unspecified, the default, falls through to the theme's action colour read during
    // composition. Any specified colour, including a fully transparent one, is kept as given.
    val color = textColor.takeOrElse { AppTheme.colors.actionContent }
    androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier) {
        // The icons and label sit on one line, centred vertically and 4 dp apart. An absent icon
        // emits nothing, so it leaves no extra gap.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icons have no content description, so only the label is read out. Each icon
            // takes the label's colour as its tint.
            startDrawableResId?.let { Icon(painterResource(it), contentDescription = null, tint = color, modifier = Modifier.size(16.dp)) }
            Text(text, style = textStyle, color = color)
            endDrawableResId?.let { Icon(painterResource(it), contentDescription = null, tint = color, modifier = Modifier.size(16.dp)) }
        }
    }
}

/** Compiled form, the colour packed in a Long: bit i of [default] leaves argument i out. */
fun TextButton(
    modifier: Modifier?,
    text: String,
    textStyle: TextStyle,
    textColor: Long,
    startDrawableResId: Int?,
    endDrawableResId: Int?,
    onClick: () -> Unit,
    composer: Composer?,
    changed: Int,
    default: Int,
) = TextButton(modifier, text, textStyle, Color(textColor.toULong()), startDrawableResId, endDrawableResId, onClick, composer, changed, default)

/** Compiled form: bit i of [default] leaves argument i out (JVM name apart from the composable's). */
@JvmName("TextButtonCompiled")
fun TextButton(
    modifier: Modifier?,
    text: String,
    textStyle: TextStyle,
    textColor: Color,
    startDrawableResId: Int?,
    endDrawableResId: Int?,
    onClick: () -> Unit,
    composer: Composer?,
    changed: Int,
    default: Int,
) = u.call(composer!!) {
    // Only bits 0, 3, 4 and 5 are read, for the four parameters that have defaults. The bits for
    // text, textStyle and onClick are ignored. For example, default = 9 sets bits 0 and 3, giving
    // Modifier and Color.Unspecified, which the composable then resolves to the action colour. A
    // null modifier with bit 0 clear also becomes Modifier.
    TextButton(
        modifier = if (default and 1 != 0) Modifier else modifier ?: Modifier,
        text = text,
        textStyle = textStyle,
        textColor = if (default and 8 != 0) Color.Unspecified else textColor,
        startDrawableResId = if (default and 16 != 0) null else startDrawableResId,
        endDrawableResId = if (default and 32 != 0) null else endDrawableResId,
        onClick = onClick,
    )
}
