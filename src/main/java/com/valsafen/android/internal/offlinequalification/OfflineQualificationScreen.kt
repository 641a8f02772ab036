/*
 * Renders the offline qualification form and drives its navigation from an
 * OfflineQualificationViewModel built from the given parameters through Hilt's assisted factory.
 * The view model exposes two flows: state picks what the screen shows, and navigationState
 * triggers side effects such as opening the exhibitor picker or finishing the activity. After each
 * side effect the composables report back through onNavigationHandled or onSnackbarShown, so the
 * view model can clear the event and it does not run again on recomposition. Exhibitor choices
 * come back through the result recipient and are sent to the view model as ids.
 */
package com.valsafen.android.internal.offlinequalification

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.valsafen.android.internal.designsystem.AppButton
import com.valsafen.android.internal.designsystem.AppTopBar
import com.valsafen.android.internal.featurescan.OfflineExhibitorSelectionDestination
import com.valsafen.android.internal.navigation.Navigator
import com.valsafen.android.internal.offlinescan.OfflineEmptyState
import com.valsafen.android.internal.qualification.OfflineQualificationCallbacks
import com.valsafen.android.internal.qualification.OfflineQualificationStates
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.result.ResultEffect
import com.valsafen.android.internal.result.ResultRecipient
import com.valsafen.android.internal.theme.ButtonStyles
import kotlinx.coroutines.launch

@Composable
fun OfflineQualificationScreen(
    parameters: OfflineQualificationParameters,
    onBackPressed: () -> Unit,
    navigator: Navigator,
    exhibitorResultRecipient: ResultRecipient<OfflineExhibitorSelectionDestination, String>,
    viewModel: OfflineQualificationViewModel = hiltViewModel<OfflineQualificationViewModel, OfflineQualificationViewModel.Factory>(
        creationCallback = { factory -> factory.create(parameters) }
    ),
) {
    // The picker's result is the selected exhibitor id, which the view model uses to update the
    // form.
    exhibitorResultRecipient.ResultEffect { selectedExhibitorId ->
        viewModel.onExhibitorResultReceived(selectedExhibitorId)
    }

    OfflineQualificationNavigation(
        navigator = navigator,
        viewModel = viewModel,
    )

    // The state is read as a plain value, so each emission recomposes the whole screen and the
    // branches below re-run.
    val state = viewModel.state.collectAsState().value
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    if (state is OfflineQualificationState.Content) {
        val contentState = state as OfflineQualificationState.Content
        // Only a Content state with a non-null message shows a snackbar, and the effect is keyed
        // on the message text, so a new message starts a new effect.
        contentState.message?.let { message ->
            LaunchedEffect(snackbarHostState, message) {
                coroutineScope.launch {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so
                    // onSnackbarShown, which clears the message, runs only after it has been
                    // displayed.
                    snackbarHostState.showSnackbar(message)
                    viewModel.onSnackbarShown()
                }
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                state = state,
                onBackPressed = onBackPressed,
                onResetPressed = viewModel::onReset,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { contentPadding ->
        Surface(
            Modifier
                .fillMaxWidth()
                .padding(contentPadding)
        ) {
            val currentState = state

            Box(contentAlignment = Alignment.Center) {
                when (currentState) {
                    is OfflineQualificationState.Content -> OfflineQualificationContent(
                        state = currentState,
                        onMultiSelectCheckedChange = viewModel::onMultiSelectChecked,
                        onSingleSelectCheckedChange = viewModel::onSingleSelectChecked,
                        onTextChange = viewModel::onTextFieldChange,
                        onSaveClicked = viewModel::onSaveForm,
                        onSelectExhibitorClicked = viewModel::onChangeExhibitor,
                        callbacks = OfflineQualificationCallbacks(
                            onRatingChanged = viewModel::onRatingChanged,
                            onTagSubmitted = viewModel::onTagSubmitted,
                            onTagRemoved = viewModel::onTagRemoved,
                            onNotesChanged = viewModel::onNotesChanged,
                        ),
                    )

                    // Loading and Error are drawn by shared composables that are reached through
                    // OfflineQualificationStates as the receiver.
                    OfflineQualificationState.Loading -> with(OfflineQualificationStates) { Loading() }

                    is OfflineQualificationState.Error -> with(OfflineQualificationStates) {
                        // Retry goes straight to the view model, which is expected to reload and
                        // move the state back through Loading.
                        Error(
                            errorMessage = currentState.error,
                            onRetry = viewModel::retry
                        )
                    }

                    // With nothing to qualify, the empty view's only action is the same back
                    // handler the top bar uses.
                    OfflineQualificationState.Empty -> OfflineEmptyState(onBackPressed = onBackPressed)
                }
            }
        }
    }
}

@Composable
fun OfflineQualificationNavigation(
    navigator: Navigator,
    viewModel: OfflineQualificationViewModel,
) {
    // This cast throws a ClassCastException if the composition is not hosted directly by an
    // Activity.
    val activity = LocalContext.current as Activity
    val navigationState by viewModel.navigationState.collectAsState()

    when (val destination = navigationState) {
        OfflineNavigationState.Idle -> Unit
        is OfflineNavigationState.Selected -> {
            // Keying on the destination stops recompositions with the same Selected value from
            // navigating again; onNavigationHandled then resets the state to Idle.
            LaunchedEffect(destination) {
                navigator.navigate(
                    OfflineExhibitorSelectionDestination.createRoute(
                        exhibitors = ArrayList(destination.ids),
                    )
                )
                viewModel.onNavigationHandled()
            }
        }

        OfflineNavigationState.Finished -> {
            LaunchedEffect(destination) {
                // The result is set before finish so the calling activity receives RESULT_OK when
                // this one closes.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                viewModel.onNavigationHandled()
            }
        }
    }
}

@Composable
private fun TopAppBar(
    state: OfflineQualificationState,
    onBackPressed: () -> Unit,
    onResetPressed: () -> Unit,
) = AppTopBar(
    title = stringResource(id = R.string.offline_qualification_title),
    titleTextStyle = null,
    onBackPressed = onBackPressed,
    actions = {
        if ((state as? OfflineQualificationState.Content)?.canReset == true) {
            // The safe cast yields null for every state except Content, so the reset action
            // appears only when Content reports canReset as true.
            ResetButton(onResetPressed)
        }
    }
)

@Composable
private fun ResetButton(
    onClick: () -> Unit,
) {
    // A text-style button keeps the reset action light inside the top bar's action row.
    AppButton(
        text = stringResource(id = R.string.reset),
        style = ButtonStyles.text,
        onClick = onClick,
    )
}
