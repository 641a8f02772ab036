/*
 * Shows a dialog that lists the given events as tappable titles. Tapping a title passes that
 * event's id to onButtonClick. Cancel, or dismissing the dialog, calls onDismiss. The dialog keeps
 * no state, so the caller decides when it is shown and must hide it after a choice.
 */
package com.valsafen.android.internal.qualification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.events.Event

/** Asks in which open event a lead is qualified; a tap hands on the event's id. */
@Composable
fun QualificationPromptOpenEventsDialog(onDismiss: () -> Unit, onButtonClick: (String) -> Unit, list: List<Event>) {
    // The confirm slot is left empty, so tapping a row is the only way to pick an event.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.person_qualify_event)) },
        text = {
            Column {
                // There is one row per event, in list order. An empty list leaves only the title
                // and Cancel.
                list.forEach { event ->
                    Text(event.title, Modifier.clickable { onButtonClick(event.id) }.padding(vertical = 12.dp))
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}
