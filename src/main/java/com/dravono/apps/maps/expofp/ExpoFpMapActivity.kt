/*
 * Hosts an ExpoFP floor-map screen. The activity reads its MapParameters from the launch intent
 * and builds a themed Scaffold with a top app bar and the Map composable. Map draws ExpoFpMap with
 * status UI on top, driven by the view model's PositioningConfigState. A successful map load calls
 * viewModel.load(), a load error calls reset(), and the map stays transparent until Success
 * supplies a positioning config. The focused booth is local Compose state seeded from the event's
 * focus place, and exhibitor custom-button clicks are routed back to the activity's openUrl.
 */
package com.dravono.apps.maps.expofp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dravono.apps.core.common.getParcelableExtraOrThrow
import com.dravono.apps.core.ui.utils.createViewModelFactory
import com.dravono.apps.core.ui.web.web.WebViewContext
import com.valsafen.android.internal.appbar.AppBarContext
import com.valsafen.android.internal.b50.b as EventConfigProvider
import com.valsafen.android.internal.expofp.PelveVikProviderFactory
import com.valsafen.android.internal.expofp.ExpoFpMapInitData
import com.valsafen.android.internal.e70.b0 as LinkHandler
import com.valsafen.android.internal.e70.d1 as LinkOptions
import com.valsafen.android.internal.mapparameters.FocusPlace
import com.valsafen.android.internal.mapparameters.MapParameters
import com.valsafen.android.internal.mapstorage.ImmutableMapStorage
import com.valsafen.android.internal.mapstorage.MapStorage
import com.valsafen.android.internal.ui.NavigationTopAppBar
import com.valsafen.android.internal.ui.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import com.valsafen.android.internal.permissions.ProvisionsAndDialog
import com.valsafen.android.internal.theme.DravonoDimens
import com.valsafen.android.internal.j60.CurrentTheme

/**
 * Hilt fills the lateinit fields during super.onCreate, so none of them may be read before that
 * call in onCreate.
 */
@AndroidEntryPoint
public class ExpoFpMapActivity : Hilt_ExpoFpMapActivity() {

    /**
     * Passed unchanged through Map to ExpoFpMap as its providerFactory.
     */
    @Inject
    internal lateinit var expoFpMapPositioningProviderFactory: PelveVikProviderFactory

    /**
     * Wrapped in ImmutableMapStorage in onCreate before it reaches the map.
     */
    @Inject
    internal lateinit var storage: MapStorage

    @Inject
    internal lateinit var appColoringManager: EventConfigProvider

    /**
     * Only used inside the lambda handed to createViewModelFactory, which builds the view model
     * with data read from the intent.
     */
    @Inject
    internal lateinit var factory: ExpoFpMapViewModel.Factory

    @Inject
    internal lateinit var linkHandler: LinkHandler

    public companion object {
        /**
         * The Parcelable cast selects the putExtra(String, Parcelable) overload; if MapParameters
         * is not Parcelable, the cast throws here rather than at read time.
         */
        public fun createIntent(context: Context, mapParameters: MapParameters): Intent {
            return Intent(context, ExpoFpMapActivity::class.java).apply {
                putExtra(MAP_PARAMETERS_KEY, mapParameters as Parcelable)
            }
        }

        public const val INIT_PARAMS_KEY: String = "initParams"

        /**
         * Private, so readMapParameters can only find the extra when the intent came from
         * createIntent.
         */
        private const val MAP_PARAMETERS_KEY = "mapParameters"
    }

    /**
     * Both booth variants become MapTarget.Booth and exhibitors become MapTarget.Exhibitor, each
     * keyed by nameOrExternalId; a null focus place gives null, meaning no initial focus.
     */
    private fun toFocusElement(initialFocusPlace: FocusPlace?): MapTarget? =
        when (initialFocusPlace) {
            is FocusPlace.BoothPlace -> MapTarget.Booth(initialFocusPlace.nameOrExternalId)
            is FocusPlace.BoothPlaceAlt -> MapTarget.Booth(initialFocusPlace.nameOrExternalId)
            is FocusPlace.ExhibitorPlace -> MapTarget.Exhibitor(initialFocusPlace.nameOrExternalId)
            null -> null
        }

    /**
     * Combines the event id with the positioning provider params into the init data that the view
     * model factory receives.
     */
    private fun buildPositioningProvider(): ExpoFpMapInitData {
        val mapParameters = readMapParameters()
        return ExpoFpMapInitData(mapParameters.event.eventId, mapParameters.positioningProviderParams)
    }

    /**
     * Nothing is cached: each call site (title, event id, map URL, focus place, init data) reads
     * the extra again from the current intent.
     */
    private fun readMapParameters(): MapParameters {
        return intent.getParcelableExtraOrThrow(MAP_PARAMETERS_KEY)
    }

    private fun openUrl(url: String?) {
        // A null URL from the map callback is silently ignored.
        url ?: return
        val mapParameters = readMapParameters()
        // The options carry the event title, a visible toolbar, an event-scoped WebViewContext for
        // the same event id and no cache mode.
        linkHandler.a(
            this,
            url,
            LinkOptions(
                title = mapParameters.event.title,
                displayToolbar = true,
                webViewContext = WebViewContext.EventContext(mapParameters.event.eventId),
                cacheMode = null
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once per onCreate, outside the content lambda, so every recomposition hands the
        // map the same instance.
        val immutableStorage = ImmutableMapStorage(storage)

        // appColoringManager supplies the theme for all content set here.
        setThemedContent(appColoringManager) {
            Scaffold(
                topBar = {
                    NavigationTopAppBar(
                        title = readMapParameters().event.title,
                        appBarContext = AppBarContext.Event(readMapParameters().event.eventId),
                        onBackPressed = { finish() }
                    )
                },
            ) { padding ->
                Map(
                    modifier = Modifier.padding(padding),
                    mapUrl = readMapParameters().mapUrl,
                    initialFocusedElement = toFocusElement(readMapParameters().event.focusPlace),
                    onExhibitorCustomButtonClick = ::openUrl,
                    providerFactory = expoFpMapPositioningProviderFactory,
                    viewModel = viewModel(
                        factory = createViewModelFactory {
                            // The view model is keyed to this activity's ViewModelStore, so this
                            // factory lambda runs only when no existing instance is found there.
                            factory.create(buildPositioningProvider())
                        }
                    ),
                    storage = immutableStorage
                )
            }
        }
    }
}

@Composable
fun Map(
    modifier: Modifier = Modifier,
    mapUrl: String,
    initialFocusedElement: MapTarget?,
    onExhibitorCustomButtonClick: (String?) -> Unit,
    providerFactory: PelveVikProviderFactory,
    viewModel: ExpoFpMapViewModel,
    storage: ImmutableMapStorage,
) {
    // remember keeps only the first initialFocusedElement; later changes to that parameter are
    // ignored, and only the map's booth-selection callback updates the value afterwards.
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
        // Composed in every state, including Idle and Loading, so the map can load and fire
        // onMapLoadedSuccessfully; positioningSystemConfig stays null until the state is Success.
        ExpoFpMap(
            modifier = Modifier.alpha(alpha),
            focusedElement = focusedElement,
            mapUrl = mapUrl,
            storage = storage,
            onBoothSelectionChange = { focusedElement = it },
            onExhibitorCustomButtonClick = onExhibitorCustomButtonClick,
            onMapLoadedSuccessfully = { viewModel.load() },
            onMapLoadingError = { viewModel.reset() },
            providerFactory = providerFactory,
            positioningSystemConfig = (uiState as? PositioningConfigState.Success)?.positioningSystemConfig,
        )
        // Drawn after ExpoFpMap inside the Box, so these messages and the spinner appear over the
        // centred map.
        when (val state = uiState) {
            PositioningConfigState.Idle -> Text(text = stringResource(id = R.string.expofp_idle_message))
            is PositioningConfigState.Success -> {
                // The permissions dialog appears only while showPermissionsFlow is non-null, and
                // its provisions callback asks the view model to dismiss it.
                state.showPermissionsFlow?.let {
                    ProvisionsAndDialog(
                        it,
                        provisions = { viewModel.dismissDialog() }
                    )
                }
            }

            // The loading column fills the Box and centres a themed spinner above a loading
            // message, separated by the standard spacing.
            PositioningConfigState.Loading -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        color = CurrentTheme.colors.accent,
                    )
                    Spacer(modifier = Modifier.height(DravonoDimens.spacing))
                    Text(text = stringResource(id = R.string.expofp_loading))
                }
            }
        }
    }
}
