/*
 * Builds the view model's parameters from two required intent extras and draws the form in Compose
 * from the view model's state. A question with no options gets a text field; otherwise each option
 * is a row with a checkbox or a radio button, depending on multiple. Every input goes to onAnswer
 * and the button goes to save. The activity finishes once the state reports saved.
 */
package com.dravono.apps.feature.qualifiers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import com.valsafen.android.internal.jc0.m
import com.valsafen.android.internal.ui.setThemedContent
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

/** Qualifies a scanned lead: answers the questions of the user's exhibitors' qualifier forms and saves them. */
class QualificationFormActivity : Hilt_QualificationFormActivity() {

    /**
     * Read only in onCreate, where it is passed to setThemedContent.
     */
    @Inject
    lateinit var appColoringManager: com.valsafen.android.internal.b50.b

    /**
     * Built on first use, inside the composition. requireNotNull throws when either extra is
     * missing, so start this screen through createIntent. The provider returns the instance
     * already in viewModelStore, and the creation callback runs only when there is none.
     */
    private val viewModel by lazy {
        val parameters = m(requireNotNull(intent.getStringExtra(EXTRA_EVENT_ID)), requireNotNull(intent.getStringExtra(EXTRA_LEAD_ID)))
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras.withCreationCallback<QualifiableViewModelEntryPoint.Factory> { it.create(parameters) },
        )[QualifiableViewModelEntryPoint::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent(appColoringManager) {
            val state = viewModel.state.collectAsState().value
            // Keyed on saved, the effect restarts when saved changes and finishes the activity
            // only once it is true.
            LaunchedEffect(state.saved) { if (state.saved) finish() }
            Form(state)
        }
    }

    @Composable
    private fun Form(state: QualifiableViewModelEntryPoint.State) {
        // Padding is applied after verticalScroll, so the padding scrolls along with the content.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.qualify_lead), style = MaterialTheme.typography.titleLarge)
            // Shows the message from either a failed load or a failed save, above the forms.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            state.forms.forEach { form ->
                Text(form.name, style = MaterialTheme.typography.titleMedium)
                form.questions.forEach { question ->
                    Text(question.text)
                    // The field shows the first stored answer. Each change sends the whole text,
                    // which replaces the stored answer for a single-choice question.
                    if (question.options.isEmpty()) {
                        OutlinedTextField(state.answers[question.id]?.firstOrNull().orEmpty(), { viewModel.onAnswer(question.id, it) }, Modifier.fillMaxWidth())
                    }
                    question.options.forEach { option ->
                        val selected = option in state.answers[question.id].orEmpty()
                        // The whole row is the tap target. The view model toggles the option for a
                        // multiple question and replaces the answer otherwise.
                        Row(
                            Modifier.fillMaxWidth().selectable(selected) { viewModel.onAnswer(question.id, option) },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The controls get null callbacks, so taps are handled only by the
                            // row's selectable.
                            if (question.multiple) Checkbox(checked = selected, onCheckedChange = null) else RadioButton(selected = selected, onClick = null)
                            Text(option)
                        }
                    }
                }
            }
            // Disabled until forms have loaded, so a failed or empty load cannot be saved.
            Button(onClick = viewModel::save, enabled = state.forms.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.qualification_save))
            }
        }
    }

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_LEAD_ID = "lead_id"

        /**
         * Sets both extras that the lazy view model requires.
         */
        fun createIntent(context: Context, eventId: String, leadId: String): Intent =
            Intent(context, QualificationFormActivity::class.java).putExtra(EXTRA_EVENT_ID, eventId).putExtra(EXTRA_LEAD_ID, leadId)
    }
}
