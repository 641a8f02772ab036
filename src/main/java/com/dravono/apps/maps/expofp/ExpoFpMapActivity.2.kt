package com.dravono.apps.maps.expofp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import com.valsafen.android.internal.expofp.PelveVikProviderFactory
import com.valsafen.android.internal.permissions.ProvisionsAndDialog
import com.valsafen.android.internal.storage.Storage
import com.valsafen.android.internal.theme.DravonoDimens
import com.valsafen.android.internal.j60.DravonoTheme

@Composable
fun Map(
    modifier: Modifier = Modifier,
    mapUrl: String,
    initialFocusedElement: MapTarget?,
    onExhibitorCustomButtonClick: (String) -> Unit,
    providerFactory: PelveVikProviderFactory,
    viewModel: ExpoFpMapViewModel,
    storage: Storage,
) {
    // Kept outside ExpoFpMap so the element the user last focused survives recomposition and is
    // passed back as the initial focus, not the caller's original target.
    var focusedElement by remember { mutableStateOf(initialFocusedElement) }
    val uiState by viewModel.uiState.collectAsState()
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The map stays invisible until the positioning config has been loaded
        val alpha = when (uiState) {
            is PositioningConfigState.Success -> 1f
            else -> 0f
        }
        // The map is always composed, even while hidden, so its lifecycle callbacks keep driving
        // the view model: resume triggers load and pause resets to Idle.
        ExpoFpMap(
            modifier = Modifier.alpha(alpha),
            initialFocusedElement = focusedElement,
            mapUrl = mapUrl,
            storage = storage,
            onFocusChanged = { focusedElement = it },
            onExhibitorCustomButtonClick = onExhibitorCustomButtonClick,
            onResume = { viewModel.load() },
            onPause = { viewModel.reset() },
            providerFactory = providerFactory,
            positioningSystemConfig = (uiState as? PositioningConfigState.Success)?.positioningSystemConfig,
        )
        // Overlays are drawn after the map in the same Box, so they sit on top of it and stay
        // centred.
        when (val state = uiState) {
            PositioningConfigState.Idle -> Text(text = stringResource(id = R.string.expofp_idle_message))
            is PositioningConfigState.Success -> {
                // The permissions dialog shows only while the Success state carries a flow;
                // dismissing it clears that flow, so the dialog does not reappear on
                // recomposition.
                state.showPermissionsFlow?.let {
                    ProvisionsAndDialog(
                        it,
                        provisions = { viewModel.dismissDialog() }
                    )
                }
            }

            // Shown over the invisible map, because alpha is zero for every state except Success.
            PositioningConfigState.Loading -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        color = DravonoTheme.getColors().accent,
                    )
                    Spacer(modifier = Modifier.height(DravonoDimens.spacing))
                    Text(text = stringResource(id = R.string.expofp_loading))
                }
            }
        }
    }
}
