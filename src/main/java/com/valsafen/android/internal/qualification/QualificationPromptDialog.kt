/*
 * Shows a dialog listing exhibitors by name. Tapping a name passes that exhibitor's id to
 * onButtonClick, and the cancel button or a dismiss request calls onDismiss. Closing the dialog
 * after a pick is left to the caller, because onButtonClick does not call onDismiss.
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
import com.valsafen.android.internal.exhibitors.Exhibitor

/** Asks which of the user's exhibitors a lead is qualified for; a tap hands on the exhibitor's id. */
@Composable
fun QualificationPromptDialog(onDismiss: () -> Unit, onButtonClick: (String) -> Unit, list: List<Exhibitor>) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.person_qualify_exhibitor)) },
        text = {
            Column {
                // clickable comes before padding, so the 12dp padding lies inside each row's tap
                // target. An empty list shows only the title and the cancel button.
                list.forEach { exhibitor ->
                    Text(exhibitor.name, Modifier.clickable { onButtonClick(exhibitor.id) }.padding(vertical = 12.dp))
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}
