/*
 * Draws a single-line, full-width outlined text field whose label, text size, error line, masking
 * and focus colours all follow from its parameters. The caller owns the value and the error flag:
 * the field shows the value it is given and reports edits through onValueChange, and checking the
 * input happens outside it.
 */
package com.valsafen.android.internal.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.dravono.apps.android.R
import com.valsafen.android.internal.coloring.ProductColoring

/**
 * An outlined text field labelled by [fieldHint]; with [showError] it is in error and says so
 * under the field. Password input is masked; the focused border and cursor take [coloring]'s accent.
 */
@Composable
fun ValidatableTextField(
    fieldHint: FieldHint,
    value: String,
    showError: Boolean,
    coloring: ProductColoring?,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
    // The dimension is turned into sp through the current density, and toSp divides by the font
    // scale. With a scale of 1.25, 16dp becomes 12.8sp, which draws at the same 16dp, so the text
    // does not grow with the user's font setting.
    val textSize = with(LocalDensity.current) { dimensionResource(fieldHint.textResId).toSp() }
    // Without a coloring the accent is null, and the field keeps Material's default colours.
    val accent = coloring?.let { Color(it.accentColor) }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        textStyle = LocalTextStyle.current.copy(fontSize = textSize),
        label = { Text(fieldHint.hint) },
        isError = showError,
        supportingText = if (showError) {
            { Text(stringResource(R.string.validatable_text_field_error)) }
        } else {
            // Without an error there is no supporting text, so no error line is drawn under the
            // field.
            null
        },
        keyboardOptions = keyboardOptions,
        visualTransformation = if (keyboardOptions.keyboardType == KeyboardType.Password) {
            // Masking is chosen from the keyboard type, so a caller gets it only by passing
            // KeyboardType.Password in keyboardOptions.
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        },
        colors = if (accent != null) {
            // Only the focused border, the cursor and the focused label take the accent; unfocused
            // and error colours stay Material's defaults.
            OutlinedTextFieldDefaults.colors(focusedBorderColor = accent, cursorColor = accent, focusedLabelColor = accent)
        } else {
            OutlinedTextFieldDefaults.colors()
        },
    )
}
