/*
 * Shows an exhibition floor-plan map from mapUrl inside Compose by wrapping an FplanView in
 * AndroidView, and reports load results, booth selections and exhibitor button clicks through the
 * caller's lambdas. The view is created and loaded once in the factory, and later recompositions
 * only reapply the focused element through update. A remembered EventsListenerRegister and
 * DelayedLocationProvider are shared by the positioning LaunchedEffect and the settings passed to
 * the view, so both must outlive recompositions. In inspection mode no FplanView is built and a
 * plain Box fills the space instead.
 */
package com.dravono.apps.maps.expofp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import com.expofp.fplan.FplanView
import com.valsafen.android.internal.expofp.setLoadedDataOnStorage
import com.valsafen.android.internal.expofp.PelveVikProviderFactory
import com.valsafen.android.internal.expofp.MapViewCallbacks
import com.valsafen.android.internal.expofp.PositioningSystemConfig
import com.valsafen.android.internal.kj.d as SelectionDetails
import com.valsafen.android.internal.kj.m as MapSettings
import com.valsafen.android.internal.le0.g as DelayedLocationProvider
import com.valsafen.android.internal.le0.h as EventsListenerHandler
import com.valsafen.android.internal.le0.k as EventsListenerRegister
import com.valsafen.android.internal.mapstorage.ImmutableMapStorage as MapStorage
import com.valsafen.android.internal.p5.w1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
public fun ExpoFpMap(
    modifier: Modifier = Modifier,
    focusedElement: MapTarget? = null,

    mapUrl: String,
    storage: MapStorage,

    onBoothSelectionChange: (MapTarget?) -> Unit,
    onExhibitorCustomButtonClick: (String?) -> Unit,

    onMapLoadedSuccessfully: () -> Unit,
    onMapLoadingError: () -> Unit,

    providerFactory: PelveVikProviderFactory,
    positioningSystemConfig: PositioningSystemConfig?
) {
    // Captures the focusedElement of the current composition: a Booth passes its nameOrExternalId
    // to E0, an Exhibitor passes it to G0, and null calls J.
    val onFocusedElementChange: (FplanView) -> Unit = { view ->
        when (focusedElement) {
            is MapTarget.Booth -> {
                view.E0(focusedElement.nameOrExternalId)
            }

            is MapTarget.Exhibitor -> {
                view.G0(focusedElement.nameOrExternalId)
            }

            null ->
                view.J()
        }
    }
    // The load callback below is created only once, inside factory, so it reads this state to get
    // the lambda from the latest composition rather than the focus that was current when the view
    // was built.
    val latestOnFocusedElementChange = rememberUpdatedState(onFocusedElementChange)
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = w1.b.c())
        )
    } else {
        // Remembered so the instance given to the provider factory and the one inside the view's
        // EventsListenerHandler stay the same across recompositions.
        val mapViewEventsListenerRegister = remember { EventsListenerRegister() }
        val positioningSystemHrssLocationProvider: DelayedLocationProvider =
            remember { DelayedLocationProvider() }
        // Re-runs whenever positioningSystemConfig changes. A null config, or a null
        // pelveVikInitialConfig, passes null to the provider instead of a crowd provider.
        LaunchedEffect(positioningSystemConfig) {
            positioningSystemHrssLocationProvider.a(
                positioningSystemConfig
                    ?.pelveVikInitialConfig
                    ?.let { pelveVikConfig ->
                        providerFactory.createCrowdProvider(
                            pelveVikConfig,
                            mapViewEventsListenerRegister.d()
                        )
                    }
            )
        }

        // Tied to this composition, so the storage write launched after loading is cancelled if
        // ExpoFpMap leaves the composition.
        val scope: CoroutineScope = rememberCoroutineScope()
        val modifierk = modifier.fillMaxSize()
        AndroidView(
            modifier = modifierk,
            factory = { context ->
                FplanView(
                    context,
                ).also { view: FplanView ->
                    // setup
                    mapViewEventsListenerRegister.c()
                    // Builds one MapSettings per view, which routes map events through the shared
                    // register and location provider and routes the load, error, selection and
                    // exhibitor-button results through the callbacks below.
                    val settings: MapSettings = MapSettings()
                        .q(
                            EventsListenerHandler(
                                mapViewEventsListenerRegister,
                                positioningSystemHrssLocationProvider,
                            )
                        )
                        .n(
                            MapViewCallbacks(
                                {
                                    // Runs only once the map has loaded, so the current focus is
                                    // applied to a ready view; later focus changes arrive through
                                    // update.
                                    onMapLoadedSuccessfully()
                                    latestOnFocusedElementChange.value(view)
                                    // Runs in a coroutine after the success and focus callbacks
                                    // have returned, so it does not hold up the callback that
                                    // reported the load.
                                    scope.launch {
                                        view.setLoadedDataOnStorage(storage)
                                    }
                                },
                                { errorCode: Int, message: String? ->
                                    onMapLoadingError()
                                },
                                { details: SelectionDetails? ->
                                    if (details == null) {
                                        // A null details value clears the caller's selection.
                                        onBoothSelectionChange(null)
                                    } else {
                                        val selection: MapSelection = details.toSelection()
                                        // Results such as DoNotChangeSelection make no callback,
                                        // so the caller keeps its previous selection. For example,
                                        // selecting a route leaves the booth selection unchanged.
                                        if (selection is MapSelection.BoothSelected) {
                                            onBoothSelectionChange(selection.focusedElement)
                                        }
                                    }
                                },
                                { exhibitor: String? ->
                                    onExhibitorCustomButtonClick(exhibitor)
                                },
                            )
                        )
                    // The map is loaded only here, in factory. The update block only reapplies
                    // focus, so a later change to mapUrl or storage does not reload the existing
                    // view.
                    view.U(mapUrl, settings)
                }
            },
            onReset = { },
            onRelease = FplanView::P,
            update = { view -> onFocusedElementChange(view) }
        )
    }
}

/**
 * Maps the string from e() to a selection. "booth" gives BoothSelected(Booth(d())), and
 * "exhibitor" also gives BoothSelected but wraps Exhibitor(d()). "route", null and any other
 * string give DoNotChangeSelection.
 */
private fun SelectionDetails.toSelection(): MapSelection {
    return when (this.e()) {
        BOOTH_TYPE -> MapSelection.BoothSelected(
            focusedElement = MapTarget.Booth(nameOrExternalId = this.d())
        )

        EXHIBITOR_TYPE -> MapSelection.BoothSelected(
            focusedElement = MapTarget.Exhibitor(nameOrExternalId = this.d())
        )

        ROUTE_TYPE -> MapSelection.DoNotChangeSelection

        null -> MapSelection.DoNotChangeSelection
        else -> MapSelection.DoNotChangeSelection
    }
}

/**
 * Matched with an exact, case-sensitive equality check in toSelection, so "Booth" would fall
 * through to DoNotChangeSelection.
 */
private const val BOOTH_TYPE = "booth"
private const val EXHIBITOR_TYPE = "exhibitor"
private const val ROUTE_TYPE = "route"
