/*
 * Compose building blocks for alert dialog text: a clickable text button plus message and title
 * labels, each coloured from AppTheme.colors and styled from AppTypography. The message and title
 * fill the available width and align to the start edge. The title uses visible overflow, so text
 * that does not fit draws past its bounds instead of being clipped or ellipsized.
 */
package com.valsafen.android.internal.dialog2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography

@Composable
public fun ActionButton(buttonText: String, action: () -> Unit) {
  TextButton(onClick = action) {
    ActionButtonText(buttonText)
  }
}

@Composable
private fun ActionButtonText(buttonText: String) {
  // The copy call adds 0.2em letter spacing to a new style, so the shared
  // AppTypography.buttonStyle is not modified.
  Text(
    text = buttonText,
    color = AppTheme.colors.actionTextColor,
    style = AppTypography.buttonStyle.copy(letterSpacing = 0.2.em),
  )
}

@Composable
public fun MessageText(message: String) {
  val color = AppTheme.colors.messageTextColor
  Text(
    text = message,
    modifier = Modifier.fillMaxWidth(),
    color = color,
    textAlign = TextAlign.Start,
    style = AppTypography.messageStyle,
  )
}

@Composable
public fun TitleText(title: String) {
  val color = AppTheme.colors.titleTextColor
  Text(
    text = title,
    modifier = Modifier.fillMaxWidth(),
    color = color,
    textAlign = TextAlign.Start,
    overflow = TextOverflow.Visible,
    style = AppTypography.titleStyle,
  )
}
