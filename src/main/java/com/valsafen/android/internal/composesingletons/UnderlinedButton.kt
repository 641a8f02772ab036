/*
 * Draws a clickable row of underlined text with optional 16 dp icons on its left and right, all in
 * one colour.
 */
package com.valsafen.android.internal.composesingletons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/** A text button drawn as underlined [text] in [buttonColor], with optional icons on either side. */
@Composable
fun UnderlinedButton(
    text: String,
    buttonColor: Color,
    @DrawableRes rightIcon: Int?,
    @DrawableRes leftIcon: Int?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first and clickable comes before padding, so the 8 dp padding
    // lies inside the touch target and ripple. Role.Button lets accessibility services announce
    // the row as a button.
    Row(
        modifier.clickable(role = Role.Button, onClick = onClick).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The parameters list the right icon before the left, but the left icon is drawn first.
        // The icons have no description, so only the text is read out.
        leftIcon?.let { Icon(painterResource(it), contentDescription = null, tint = buttonColor, modifier = Modifier.size(16.dp)) }
        // Only the text is underlined; the icons take the same colour as their tint.
        Text(text, color = buttonColor, textDecoration = TextDecoration.Underline)
        rightIcon?.let { Icon(painterResource(it), contentDescription = null, tint = buttonColor, modifier = Modifier.size(16.dp)) }
    }
}
