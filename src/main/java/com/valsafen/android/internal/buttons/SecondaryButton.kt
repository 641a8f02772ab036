/*
 * A Material 3 outlined button showing one text label.
 */
package com.valsafen.android.internal.buttons

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design system's outlined button. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // No colours are passed, so it takes MaterialTheme's colours, not AppTheme's.
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Text(text = text)
    }
}
