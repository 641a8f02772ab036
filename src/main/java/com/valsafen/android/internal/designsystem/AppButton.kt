package com.valsafen.android.internal.designsystem

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.valsafen.android.internal.theme.ButtonStyles

/** The design system's button in one of its [ButtonStyles] (the text button is the one the app uses). */
@Composable
fun AppButton(text: String, style: ButtonStyles, onClick: () -> Unit) = when (style) {
    ButtonStyles.text -> TextButton(onClick = onClick) { Text(text) }
}
