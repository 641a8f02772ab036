/*
 * A Material 3 filled button whose container and text colours come from AppTheme.
 */
package com.valsafen.android.internal.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valsafen.android.internal.theme.AppTheme

/** The design system's filled button, in the primary colour. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Only the enabled colours are overridden, so disabled colours keep the defaults of
    // ButtonDefaults.buttonColors.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary, contentColor = AppTheme.colors.onPrimary),
    ) {
        Text(text = text)
    }
}
