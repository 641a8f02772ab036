/*
 * Draws a meeting's action row in Compose from an ActionSectionType and passes taps back through
 * two callbacks. Hidden shows accept and decline, Visible shows the sent-invitation text with a
 * cancel button, and Empty draws nothing. onSecondaryClick serves both decline and cancel, so the
 * caller tells them apart by the type it passed.
 */
package com.dravono.apps.core.ui.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.resources.R

/** A meeting's answer buttons: accept (primary, in the brand colour) and decline, or the sent invitation with its cancel button. */
@Composable
fun ActionSection(
    actionSection: ActionSectionType,
    coloring: EventConfigProvider,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    when (actionSection) {
        ActionSectionType.Hidden -> Row {
            Button(
                onClick = onPrimaryClick,
                colors = ButtonDefaults.buttonColors(containerColor = Color(coloring.f().primaryColor)),
            ) { Text(stringResource(R.string.meeting_action_accept)) }
            Spacer(Modifier.width(8.dp))
            OutlinedButton(onClick = onSecondaryClick) { Text(stringResource(R.string.meeting_action_decline)) }
        }
        ActionSectionType.Visible -> Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the text the row's spare width, which pushes the cancel button to the
            // end.
            Text(stringResource(R.string.meeting_invitation_sent), Modifier.weight(1f))
            OutlinedButton(onClick = onSecondaryClick) { Text(stringResource(R.string.meeting_action_cancel)) }
        }
        ActionSectionType.Empty -> Unit
    }
}
