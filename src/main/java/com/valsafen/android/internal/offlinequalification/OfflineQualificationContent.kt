/*
 * Draws the offline qualification form from a Content state and reports every edit upward. Answers
 * go through the three lambdas, keyed by question id, and rating, notes and tags go through
 * callbacks. Apart from the tag being typed, it keeps no state of its own, so what it shows
 * changes only when the caller passes a new state.
 */
package com.valsafen.android.internal.offlinequalification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravono.apps.android.R
import com.valsafen.android.internal.qualification.OfflineQualificationCallbacks

/** The selected exhibitor's questions (one choice, several, or a text), the rating, notes and tags, and Save. */
@Composable
fun OfflineQualificationContent(
    state: OfflineQualificationState.Content,
    onMultiSelectCheckedChange: (String, String, Boolean) -> Unit,
    onSingleSelectCheckedChange: (String, String) -> Unit,
    onTextChange: (String, String) -> Unit,
    onSaveClicked: () -> Unit,
    onSelectExhibitorClicked: () -> Unit,
    callbacks: OfflineQualificationCallbacks,
) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(state.selected.exhibitor.name, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            // The change button appears only when there are at least two exhibitors to choose
            // from.
            if (state.exhibitors.size > 1) TextButton(onClick = onSelectExhibitorClicked) { Text(stringResource(R.string.offline_qualification_change)) }
        }
        state.selected.forms.forEach { form ->
            Text(form.name, style = MaterialTheme.typography.titleMedium)
            form.questions.forEach { question ->
                val given = state.answers[question.id].orEmpty()
                Text(question.text)
                // A question with no options takes free text. Its answer is read as the first
                // entry of the question's answer list, or empty when there is none.
                if (question.options.isEmpty()) {
                    OutlinedTextField(given.firstOrNull().orEmpty(), { onTextChange(question.id, it) }, Modifier.fillMaxWidth())
                }
                question.options.forEach { option ->
                    val selected = option in given
                    // Multiple-choice options toggle and report the new checked value.
                    // Single-choice options report only the option picked, so replacing the
                    // earlier pick is left to the caller.
                    val choice = if (question.multiple) {
                        Modifier.toggleable(selected) { onMultiSelectCheckedChange(question.id, option, it) }
                    } else {
                        Modifier.selectable(selected) { onSingleSelectCheckedChange(question.id, option) }
                    }
                    Row(Modifier.fillMaxWidth().then(choice), verticalAlignment = Alignment.CenterVertically) {
                        // Checkbox and RadioButton get null handlers, so the whole row takes the
                        // tap through its toggleable or selectable modifier.
                        if (question.multiple) Checkbox(checked = selected, onCheckedChange = null) else RadioButton(selected = selected, onClick = null)
                        Text(option)
                    }
                }
            }
        }
        Text(stringResource(R.string.offline_scan_rating))
        Row {
            for (value in 1..MAX_RATING) {
                // Stars are filled up to the rating: rating 3 fills stars 1 to 3 and leaves 4 and
                // 5 empty. A null rating counts as 0, so every star is empty.
                TextButton(onClick = { callbacks.onRatingChanged(value) }) { Text(if ((state.rating ?: 0) >= value) "★" else "☆") }
            }
        }
        OutlinedTextField(state.notes, callbacks.onNotesChanged, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.offline_qualification_notes)) })
        // The tag being typed lives only in this composition; it is remembered across
        // recompositions but never passed up until submitted.
        var tag by remember { mutableStateOf("") }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(tag, { tag = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.offline_qualification_tag)) })
            // The tag is submitted as typed, and the field is cleared after the callback returns.
            TextButton(onClick = { callbacks.onTagSubmitted(tag).also { tag = "" } }) { Text(stringResource(R.string.offline_qualification_add_tag)) }
        }
        // Each tag is a button that removes that tag when tapped.
        state.tags.forEach { TextButton(onClick = { callbacks.onTagRemoved(it) }) { Text("$it ✕") } }
        Button(onClick = onSaveClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.qualification_save)) }
    }
}

private const val MAX_RATING = 5
