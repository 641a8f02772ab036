/*
 * Shows a single-line outlined text field that keeps a fixed prefix in front of its text and
 * colors that prefix. The shown value and every edit pass through withPrefix, so the caller's
 * state always holds the prefix. PrefixColoring repaints the first prefix-length characters
 * without moving cursor offsets. isBold reads the bold flag from a text appearance, once per
 * style.
 */
package com.valsafen.android.internal.edittext

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.StyleRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import com.valsafen.android.internal.coloring.ProductColoring

/**
 * A text field whose text always starts with [TextColor.prefix]: an edit that removes the prefix
 * is put back in front of what was typed. The prefix shows in [TextColor.colorResId], the field
 * borders and cursor in [coloringApp]'s accent.
 */
@Composable
fun SwapEditTextCompose(
    text: String,
    coloringApp: ProductColoring?,
    textColor: TextColor,
    @StyleRes styleResId: Int,
    modifier: Modifier = Modifier,
    afterTextChanged: (String) -> Unit,
) {
    val prefix = textColor.prefix
    val prefixColor = colorResource(textColor.colorResId)
    val accent = coloringApp?.let { Color(it.accentColor) }
    val context = LocalContext.current
    // Remembered per style so attributes are read only when styleResId changes; zero means no
    // style and gives normal weight.
    val bold = remember(styleResId) { styleResId != 0 && isBold(context, styleResId) }
    // With prefix "#", deleting the "#" from "#tag" leaves "tag", which withPrefix turns back into
    // "#tag" before the caller sees it.
    OutlinedTextField(
        value = withPrefix(prefix, text),
        onValueChange = { afterTextChanged(withPrefix(prefix, it)) },
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        textStyle = LocalTextStyle.current.copy(fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal),
        visualTransformation = PrefixColoring(prefix.length, prefixColor),
        colors = if (accent != null) {
            // With an accent, only the focused border and cursor change; the other colors stay the
            // theme defaults.
            OutlinedTextFieldDefaults.colors(focusedBorderColor = accent, cursorColor = accent)
        } else {
            OutlinedTextFieldDefaults.colors()
        },
    )
}

/** Whether the text appearance [styleResId] asks for bold text. */
private fun isBold(context: Context, @StyleRes styleResId: Int): Boolean {
    val array = context.obtainStyledAttributes(styleResId, intArrayOf(android.R.attr.textStyle))
    try {
        // textStyle is a flag set, so masking with BOLD also gives true for bold italic (BOLD 1,
        // ITALIC 2, both 3).
        return array.getInt(0, Typeface.NORMAL) and Typeface.BOLD != 0
    } finally {
        // Recycled in finally so the typed array is released even if reading throws.
        array.recycle()
    }
}

/** [value] with [prefix] in front, unless it already starts with it. */
fun withPrefix(prefix: String, value: String): String = if (value.startsWith(prefix)) value else prefix + value

private class PrefixColoring(private val prefixLength: Int, private val color: Color) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Clamped to the text length so substring stays in range for any text.
        val end = prefixLength.coerceAtMost(text.length)
        val colored = buildAnnotatedString {
            withStyle(SpanStyle(color = color)) { append(text.text.substring(0, end)) }
            append(text.text.substring(end))
        }
        // Identity mapping holds because only styles are added; characters and offsets stay the
        // same.
        return TransformedText(colored, OffsetMapping.Identity)
    }
}
