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
import com.valsafen.android.internal.eventconfig.EventConfigProvider
import com.valsafen.android.internal.expofp.PelveVikProviderFactory
import com.valsafen.android.internal.expofp.ExpoFpMapInitData
import com.valsafen.android.internal.links.LinkHandler
import com.valsafen.android.internal.links.LinkOptions
import com.valsafen.android.internal.mapparameters.FocusPlace
import com.valsafen.android.internal.mapparameters.MapParameters
import com.valsafen.android.internal.mapstorage.ImmutableMapStorage
import com.valsafen.android.internal.mapstorage.MapStorage
import com.valsafen.android.internal.ui.NavigationTopAppBar
import com.valsafen.android.internal.ui.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the map for the event in the intent's map parameters, under an app bar titled with the
 * event name; the back action finishes the activity.
 */
@AndroidEntryPoint
public class ExpoFpMapActivity : Hilt_ExpoFpMapActivity() {

    @Inject
    internal lateinit var expoFpMapPositioningProviderFactory: PelveVikProviderFactory

    @Inject
    internal lateinit var storage: MapStorage

    @Inject
    internal lateinit var appColoringManager: EventConfigProvider

    @Inject
    internal lateinit var factory: ExpoFpMapViewModel.Factory

    @Inject
    internal lateinit var linkHandler: LinkHandler

    public companion object {
        public fun createIntent(context: Context, mapParameters: MapParameters): Intent {
            return Intent(context, ExpoFpMapActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra; readMapParameters reads
                // the value back under the same key.
                putExtra(MAP_PARAMETERS_KEY, mapParameters as Parcelable)
            }
        }

        /**
         * Public key for the init parameters, separate from the private key used for map
         * parameters.
         */
        public const val INIT_PARAMS_KEY: String = "initParams"

        private const val MAP_PARAMETERS_KEY = "mapParameters"
    }

    /**
     * Both booth variants map to the same booth target. A null focus place gives null, meaning no
     * initial focus.
     */
    private fun toFocusElement(initialFocusPlace: FocusPlace?): MapTarget? =
        when (initialFocusPlace) {
            is FocusPlace.BoothPlace -> MapTarget.Booth(initialFocusPlace.nameOrExternalId)
            is FocusPlace.BoothPlaceAlt -> MapTarget.Booth(initialFocusPlace.nameOrExternalId)
            is FocusPlace.ExhibitorPlace -> MapTarget.Exhibitor(initialFocusPlace.nameOrExternalId)
            null -> null
        }

    private fun buildPositioningProvider(): ExpoFpMapInitData {
        val mapParameters = readMapParameters()
        return ExpoFpMapInitData(mapParameters.event.eventId, mapParameters.positioningProviderParams)
    }

    private fun readMapParameters(): MapParameters {
        // Throws when the extra is absent, so this activity must be started through createIntent,
        // which always puts the parameters.
        return intent.getParcelableExtraOrThrow(MAP_PARAMETERS_KEY)
    }

    private fun openUrl(url: String?) {
        // A null URL is ignored, with no link opened.
        url ?: return
        val mapParameters = readMapParameters()
        linkHandler.open(
            context = this,
            link = url,
            options = LinkOptions(
                shouldBeOpenedExternally = null,
                shouldShowShareButton = false,
                context = WebViewContext.EventContext(mapParameters.event.eventId)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wraps the injected storage once per activity creation; the same wrapper is passed to the
        // map on every recomposition.
        val immutableStorage = ImmutableMapStorage(storage)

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
                ExpoFpMap(
                    modifier = Modifier.padding(padding),
                    mapUrl = readMapParameters().mapUrl,
                    initialFocus = toFocusElement(readMapParameters().event.focusPlace),
                    openLink = ::openUrl,
                    positioningProviderFactory = expoFpMapPositioningProviderFactory,
                    viewModel = viewModel(
                        factory = createViewModelFactory {
                            // Runs only when the view model is first created, so the intent is
                            // read for the positioning data once per view model rather than on
                            // every recomposition.
                            factory.create(buildPositioningProvider())
                        }
                    ),
                    storage = immutableStorage
                )
            }
        }
    }
}
