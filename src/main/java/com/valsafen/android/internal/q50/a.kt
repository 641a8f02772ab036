/*
 * Draws a centred column for a full-screen error, showing each part only when it has content: the
 * image when its resource id is non-zero, and the title, message and action button when their
 * strings are non-empty. The column adds 24dp padding to the caller's modifier and spaces the
 * visible parts 12dp apart, grouped at the vertical centre. Text colours come from the app's
 * current theme, and the button uses the design system's filled colours.
 */
package com.valsafen.android.internal.q50

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.j60.ComponentDefaults
import com.valsafen.android.internal.j60.CurrentTheme

/**
 * The full-screen error: an optional image (0 = none), the title, the message and, when
 * [actionText] is not empty, an action button.
 */
@Composable
fun a(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    actionText: String,
    @DrawableRes imageResId: Int,
    onActionClicked: () -> Unit,
) {
    // The padding comes after the caller's modifier, so it lies inside any size or background the
    // caller sets.
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (imageResId != 0) {
            // The image is decorative, so it has no content description.
            Image(painterResource(imageResId), contentDescription = null, modifier = Modifier.size(120.dp))
        }
        if (title.isNotEmpty()) {
            Text(title, style = MaterialTheme.typography.titleMedium, color = CurrentTheme.colors.text, textAlign = TextAlign.Center)
        }
        if (message.isNotEmpty()) {
            Text(message, style = MaterialTheme.typography.bodyMedium, color = CurrentTheme.colors.text, textAlign = TextAlign.Center)
        }
        // An empty actionText hides the button, and onActionClicked can then never fire.
        if (actionText.isNotEmpty()) {
            Button(onClick = onActionClicked, colors = ComponentDefaults.Button.filledButtonColors()) {
                Text(actionText)
            }
        }
    }
}
