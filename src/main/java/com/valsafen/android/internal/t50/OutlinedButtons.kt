/*
 * Draws the design system's outlined button at two fixed sizes. Both public composables pass a
 * height and a horizontal padding to the private OutlinedButtonSized, which builds the Material 3
 * button with ComponentDefaults colours and border. Only the medium button takes enabled and an
 * icon. The overloads with composer, changed and default let compiled-form callers reach the same
 * buttons: they turn the default bits back into default values and call the composable inside the
 * composer's call.
 */
package com.valsafen.android.internal.t50

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.j60.ComponentDefaults
import com.valsafen.android.internal.s4.u

/** The design system's outlined button, in the small (32dp) and medium (40dp) sizes. */
@Composable
fun OutlinedButtonMedium(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    @DrawableRes icon: Int? = null,
) = OutlinedButtonSized(modifier, onClick, text, enabled, icon, height = 40, padding = 16)

@Composable
fun OutlinedButtonSmall(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
) = OutlinedButtonSized(modifier, onClick, text, true, null, height = 32, padding = 12)

/** Compiled form: bit i of [default] marks argument i as left out. */
fun OutlinedButtonMedium(
    modifier: Modifier?,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean,
    icon: Int?,
    composer: u?,
    changed: Int,
    default: Int,
) = composer!!.call {
    // Bits 1 and 2 are not checked, since onClick and text have no defaults. For example, default
    // = 9 gives Modifier and enabled = true, while icon keeps the passed value. A null modifier
    // also becomes Modifier.
    OutlinedButtonMedium(
        modifier = if (default and 1 != 0) Modifier else modifier ?: Modifier,
        onClick = onClick,
        text = text,
        enabled = if (default and 8 != 0) true else enabled,
        icon = if (default and 16 != 0) null else icon,
    )
}

/** Compiled form: bit 0 of [default] leaves the modifier out. */
fun OutlinedButtonSmall(
    modifier: Modifier?,
    onClick: () -> Unit,
    text: String,
    composer: u?,
    changed: Int,
    default: Int,
) = composer!!.call {
    OutlinedButtonSmall(if (default and 1 != 0) Modifier else modifier ?: Modifier, onClick, text)
}

/**
 * Fixes only the height. The width stays Unspecified, so the button is as wide as its content plus
 * padding unless the caller's modifier sets a width.
 */
@Composable
private fun OutlinedButtonSized(
    modifier: Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean,
    icon: Int?,
    height: Int,
    padding: Int,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.size(width = androidx.compose.ui.unit.Dp.Unspecified, height = height.dp),
        enabled = enabled,
        colors = ComponentDefaults.Button.outlinedButtonColors(),
        border = ComponentDefaults.Button.outlinedButtonBorderColors(enabled),
        contentPadding = PaddingValues(horizontal = padding.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            if (icon != null) {
                // The text beside the icon names the action, so the icon has no content
                // description. It is 18dp, with an 8dp gap before the text.
                Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(text)
        }
    }
}
