/*
 * Drives the indoor map screen by holding a MapState and publishing one-off commands and
 * positioning events through LiveData streams that the view observes. The view reports lifecycle,
 * selection, search, route and positioning callbacks to the public methods. onVenueLoaded builds
 * the MapState.Loaded state through applyVenue. State edits made through updateState are dropped
 * until that state exists. Selecting a place cancels any earlier detail fetch, then either shows a
 * preview or starts a coroutine whose result replaces selectedPlace. startRoute switches the state
 * into route mode with a step counter, and onResume leaves that mode.
 */
package com.dravono.apps.maps

import androidx.annotation.IntRange
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.quadarix.core.MPLocation
import com.quadarix.core.MPRoute
import com.quadarix.core.MPVenue
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.core.ui.base.filter.setState
import com.valsafen.android.internal.mapsupport.RouteController
import com.valsafen.android.internal.maps.j
import com.valsafen.android.internal.mapsupport.PositioningEvent
import com.valsafen.android.internal.maps.w
import com.valsafen.android.internal.directions.RouteLocation
import com.valsafen.android.internal.maplogic.ExternalIdDetector
import com.valsafen.android.internal.maplogic.ExternalIdType
import com.valsafen.android.internal.maplogic.GetExhibitorDetailsUseCase
import com.valsafen.android.internal.maplogic.GetLocationDetailsUseCase
import com.valsafen.android.internal.maplogic.LevelTextCreator
import com.valsafen.android.internal.maplogic.LocationSearch
import com.valsafen.android.internal.maplogic.QuadaRixRepository
import com.valsafen.android.internal.mapmodel.ExhibitorDetails
import com.valsafen.android.internal.mapmodel.PlaceType
import com.valsafen.android.internal.t20.d
import com.valsafen.android.internal.te0.l
import com.valsafen.android.internal.u00.u
import com.valsafen.android.internal.we0.i
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Keeps its bookkeeping (venue, chosen floor, route flag, bounds flag, positioning config, running
 * jobs) in plain fields outside MapState. These fields are read when the next state is composed,
 * so they must be updated before the updateState call that depends on them.
 */
class MapViewModel @AssistedInject constructor(
    baseDependencies: com.valsafen.android.internal.c50.f,
    @Assisted mapInitData: w,
    quadaRixRepository: QuadaRixRepository,
    searchUseCase: LocationSearch,
    externalIdDetector: ExternalIdDetector,
    stringResourceProvider: com.valsafen.android.internal.u00.w,
    routeTextConverter: RouteTextConverter,
    levelTextCreator: LevelTextCreator,
    getExhibitorDetailsUseCase: GetExhibitorDetailsUseCase,
    getLocationDetailsUseCase: GetLocationDetailsUseCase,
    locationServiceRepository: com.valsafen.android.internal.we0.g,
    positionRepository: com.valsafen.android.internal.te0.n,
) : BaseViewModel<MapState>(baseDependencies) {

    /**
     * Callers pass the per-screen mapInitData, and Dagger supplies every other constructor
     * parameter.
     */
    @AssistedFactory
    interface Factory {
        fun create(mapInitData: w): MapViewModel
    }

    private val mapInitData: w = mapInitData
    private val quadaRixRepository: QuadaRixRepository = quadaRixRepository
    private val searchUseCase: LocationSearch = searchUseCase
    private val externalIdDetector: ExternalIdDetector = externalIdDetector
    private val stringResourceProvider: com.valsafen.android.internal.u00.w = stringResourceProvider
    private val routeTextConverter: RouteTextConverter = routeTextConverter
    private val levelTextCreator: LevelTextCreator = levelTextCreator
    private val getExhibitorDetailsUseCase: GetExhibitorDetailsUseCase = getExhibitorDetailsUseCase
    private val getLocationDetailsUseCase: GetLocationDetailsUseCase = getLocationDetailsUseCase
    private val locationServiceRepository: com.valsafen.android.internal.we0.g = locationServiceRepository
    private val positionRepository: com.valsafen.android.internal.te0.n = positionRepository

    /**
     * Cleared at the end of the first onVenueLoaded. findInitialLocation and focusOnLocation act
     * only while it is true, so a later venue reload does not re-select the initial place or refit
     * the bounds.
     */
    private var isFirstLoad = true
    /**
     * Carries single-shot commands such as selecting, zooming, fitting bounds, showing messages
     * and moving between route legs; it is exposed read-only as actions.
     */
    private val mutableEvents = com.valsafen.android.internal.zu.b<MapAction>(
        com.valsafen.android.internal.zu.c.PreferFirstObserver
    )
    val actions: LiveData<MapAction> = mutableEvents
    /**
     * Carries the positioning config with a flag that is false when the config first arrives and
     * true when the user taps locate-me.
     */
    private val mutablePositioningEvents = com.valsafen.android.internal.zu.b<PositioningEvent>(
        com.valsafen.android.internal.zu.c.PreferFirstObserver
    )
    val positionEvents: LiveData<PositioningEvent> = mutablePositioningEvents
    /**
     * Emitted only from onResume, and only when no route was active.
     */
    private val actionEvents = com.valsafen.android.internal.zu.b<j>()
    val closeEvents: LiveData<j> = actionEvents

    /**
     * cancelJobs cancels and clears both detail jobs, so a result from an earlier selection cannot
     * overwrite the current one.
     */
    private var exhibitorJob: Job? = null
    private var locationJob: Job? = null
    /**
     * Replaced on every applyVenue, so only one position collector runs at a time.
     */
    private var positionJob: Job? = null
    private var venue: MPVenue? = null
    /**
     * The last floor the user picked. applyVenue prefers it over the venue default when there is
     * no initial location.
     */
    private var selectedFloorIndex: Int? = null
    /**
     * Set by startRoute. While it is true, onLocationSelected ignores selections, and onResume
     * clears the route instead of emitting a close event.
     */
    private var routeActive = false
    /**
     * True after locate-me zoomed to a position inside the venue; onBoundsRestored clears it once
     * and refreshes the location status.
     */
    private var insideVenueBounds = false
    /**
     * Null until fetchPositioningConfig gets a config. While it is null, getLocationState reports
     * Idle and onLocateMe sends no positioning event for the i.a and i.b statuses.
     */
    private var positioningConfig: l? = null

    /**
     * Coming back with a route active ends route mode: the title and search availability are
     * rebuilt and the route is removed. Otherwise a close event is posted.
     */
    fun onResume() {
        if (routeActive) {
            updateState { latestState ->
                latestState.copy(
                    title = mapInitData.k(),
                    searchEnabled = quadaRixRepository.isReady(),
                    route = null
                )
            }
            routeActive = false
        } else {
            actionEvents.r(j.a)
        }
    }

    /**
     * Both fetches are cancelled before the selection is cleared, so a pending result cannot set
     * selectedPlace again afterwards.
     */
    fun onReset() {
        cancelJobs()
        updateState { mapState ->
            mapState.copy(selectedPlace = null)
        }
    }

    fun onDirectionsRequested(placeId: String) {
        mutableEvents.r(MapAction.ShowDirectionsPicker(placeId, mapInitData.l()))
    }

    /**
     * These use setState rather than updateState, so they replace any state, including a Loaded
     * one; a load failure also leaves route mode.
     */
    fun onMapLoadFailed() {
        routeActive = false
        setState(MapState.LoadFailed)
    }

    fun onMapLoadStarted() {
        setState(MapState.Loading)
    }

    /**
     * Runs the full selection path, including the detail fetches. Unknown ids are ignored.
     */
    fun onPlaceIdSelected(placeId: String) {
        val location = quadaRixRepository.getLocation(placeId) ?: return
        onLocationSelected(location)
    }

    /**
     * updateActiveStepIndex clamps the index to 1..leg count, and this needs a route to be present
     * in the state.
     */
    fun onStepChanged(stepIndex: Int) {
        updateActiveStepIndex { stepIndex }
    }

    /**
     * Unlike onPlaceIdSelected, this closes search and leaves the view to select the location
     * (flag true) instead of running the detail lookup here. Unknown ids are ignored.
     */
    fun onLocationIdSelected(locationId: String) {
        val location = quadaRixRepository.getLocation(locationId) ?: return
        updateState { lastState ->
            lastState.copy(searchResults = SearchState.Idle)
        }
        mutableEvents.r(MapAction.ResetSearch)
        mutableEvents.r(MapAction.SelectLocation(true, location))
    }

    /**
     * Blank input clears both the selection and the results without searching. Otherwise up to
     * SEARCH_LIMIT locations are searched, passing the venue bounds (null before a venue is
     * loaded), and the callback turns an empty list into SearchState.Empty.
     */
    fun onSearchQueryChanged(query: String) {
        if (query.isBlank()) {
            updateState { lastState ->
                lastState.copy(selectedPlace = null, searchResults = SearchState.Idle)
            }
        } else {
            val currentVenue = venue
            u.b(searchUseCase.searchLocations(query, SEARCH_LIMIT, currentVenue?.bounds)) { results ->
                updateState { lastState ->
                    lastState.copy(
                        searchResults = if (results.isEmpty()) SearchState.Empty else SearchState.Results(results)
                    )
                }
            }
        }
    }

    fun onExhibitorDetailsLoaded(exhibitorDetails: ExhibitorDetails) {
        mutableEvents.r(MapAction.OpenExhibitor(
            exhibitorDetails.ids.exhibitorId,
            exhibitorDetails.ids.eventId
        ))
    }

    /**
     * Acts only once per focused zoom, because the flag is reset before the status is recomputed.
     */
    fun onBoundsRestored() {
        if (insideVenueBounds) {
            insideVenueBounds = false
            updateMapState()
        }
    }

    /**
     * Hides the hint and leaves every other field as it was.
     */
    fun onResetToDefault() {
        updateState { mapState ->
            mapState.copy(showHint = false)
        }
    }

    /**
     * The venue is looked up again on each call, and a missing venue switches to MapState.Error.
     * isFirstLoad is cleared only after applyVenue, so that call still sees the first load.
     */
    fun onVenueLoaded() {
        val foundVenue = quadaRixRepository.getVenue(mapInitData.l())
        venue = foundVenue
        if (foundVenue != null) {
            applyVenue(foundVenue)
        } else {
            setState(MapState.Error)
        }
        isFirstLoad = false
    }

    /**
     * The step is clamped before the leg event is sent. At the last step the index stays the same,
     * but NextLeg is still emitted; the same holds for PreviousLeg at step 1.
     */
    fun onNextStep() {
        shiftStep(1)
        mutableEvents.r(MapAction.NextLeg)
    }

    fun onPreviousStep() {
        shiftStep(-1)
        mutableEvents.r(MapAction.PreviousLeg)
    }

    fun onMapStateChanged() {
        updateMapState()
    }

    /**
     * Also stored in the field, so a later applyVenue can restore this floor.
     */
    fun onFloorSelected(floorIndex: Int) {
        selectedFloorIndex = floorIndex
        updateState { mapState ->
            mapState.copy(selectedFloorIndex = floorIndex)
        }
    }

    fun onCurrentPositionChanged() {
        updateMapState()
    }

    fun onSearchClosed() {
        updateState { mapState ->
            mapState.copy(searchResults = SearchState.Idle)
        }
    }

    /**
     * For i.a or i.b a positioning event with the flag set to true is sent, but only once a config
     * is loaded. A status carrying a position goes to handleLocationUpdate, and i.d shows a
     * not-available message.
     */
    fun onLocateMe() {
        val status = locationServiceRepository.a()
        if (status == i.a || status == i.b) {
            positioningConfig?.let { config ->
                mutablePositioningEvents.r(PositioningEvent(config, true))
            }
        } else if (status is i.c) {
            handleLocationUpdate(status)
        } else if (status == i.d) {
            mutableEvents.r(MapAction.ShowMessage(R.string.location_not_available))
        }
    }

    /**
     * Pending fetches are cancelled before the route check, so a selection during a route still
     * stops them. The detected external id picks the path: exhibitor and location ids fetch
     * details, and anything else shows a plain preview.
     */
    fun onLocationSelected(place: MPLocation) {
        cancelJobs()
        if (routeActive) return

        when (val external = externalIdDetector.detect(place.externalId)) {
            is ExternalIdType.Exhibitor -> fetchExhibitor(place, external.id)
            is ExternalIdType.Location -> fetchLocation(place, external.id)
            null -> showLocationPreview(place)
        }
    }

    fun clearSelection() {
        updateState { mapState ->
            mapState.copy(selectedPlace = null)
        }
    }

    /**
     * Route mode starts at step 1. For example, a 3-leg route gives Steps(3, true, false), meaning
     * next is allowed and previous is not, while a one-leg route gives None. Selection and search
     * are cleared and disabled.
     */
    fun startRoute(
        fromLocation: RouteLocation,
        toLocation: RouteLocation,
        route: MPRoute
    ) {
        routeActive = true
        val totalSteps = route.legs.size
        val routeTexts = routeTextConverter.convert(fromLocation, toLocation, route)
        updateState { mapState ->
            mapState.copy(
                title = stringResourceProvider.c(R.string.route_title),
                searchEnabled = false,
                selectedPlace = null,
                route = RouteController(route, 1, calculateState(totalSteps, 1), routeTexts)
            )
        }
    }

    /**
     * Reports Idle while no positioning config is known; otherwise the state comes from the
     * current service status.
     */
    private fun getLocationState(): MapLocationState {
        return if (positioningConfig == null) {
            MapLocationState.Idle
        } else {
            mapLocationStatus(locationServiceRepository.a())
        }
    }

    /**
     * Only on the first load: a d.a place is looked up by two values and a d.b place by one,
     * within the venue's administrative id. Null and d.c give no location here, and
     * focusOnLocation handles d.c with a name search.
     */
    private fun findInitialLocation(venue: MPVenue): MPLocation? {
        var initialLocation: MPLocation? = null
        if (isFirstLoad) {
            val initialPlace = mapInitData.i()
            if (initialPlace is d.a) {
                initialLocation = quadaRixRepository.findLocation(
                    venue.administrativeId,
                    listOf(
                        initialPlace.f(),
                        initialPlace.e()
                    )
                )
            } else if (initialPlace is d.b) {
                initialLocation = quadaRixRepository.findLocation(
                    venue.administrativeId,
                    listOf(initialPlace.d())
                )
            } else {
                if (initialPlace != null) {
                    if (initialPlace !is d.c) {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        return initialLocation
    }

    /**
     * A position inside the venue bounds zooms to it on its floor and marks the status Focused. No
     * venue, no bounds, or a position outside them all lead to the not-in-venue message.
     */
    private fun handleLocationUpdate(locationStatus: i.c) {
        val venue = this.venue
        if (venue != null) {
            val bounds = venue.bounds
            if (bounds != null && bounds.contains(locationStatus.d().latLng)) {
                insideVenueBounds = true
                mutableEvents.r(
                    MapAction.ZoomToPosition(
                        locationStatus.d().latLng,
                        locationStatus.d().floorIndex
                    )
                )
                updateState { mapState ->
                    mapState.copy(locationStatus = MapLocationState.Focused)
                }
                return
            }
        }
        mutableEvents.r(MapAction.ShowMessage(R.string.location_not_in_venue))
    }

    /**
     * The floor is chosen in this order: the initial location's floor, then the user's last chosen
     * floor, then the venue default. For example, no initial location and selectedFloorIndex 2
     * gives floor 2. The Loaded state is set before the focus and positioning calls, because their
     * later updateState calls are dropped without it.
     */
    private fun applyVenue(venue: MPVenue) {
        val location = findInitialLocation(venue)
        val title = mapInitData.k()
        val bounds = venue.bounds
        val hasGraph = quadaRixRepository.isReady()
        var floorIndex: Int? = null
        if (location != null) {
            floorIndex = location.floorIndex
        } else if (selectedFloorIndex == null) {
            floorIndex = venue.defaultFloor
        } else {
            floorIndex = selectedFloorIndex
        }
        val locationState = getLocationState()
        // The hint is only shown when the map was opened without a place to focus on
        val showHint = mapInitData.i() == null
        setState(
            MapState.Loaded(
                title,
                bounds,
                hasGraph,
                floorIndex,
                null,
                null,
                null,
                locationState,
                showHint
            )
        )
        focusOnLocation(location, venue)
        fetchPositioningConfig()
        observePositionChanges()
    }

    /**
     * hasState guards against reading state before any has been set. With no state, or with
     * Loading, LoadFailed or Error, the edit is silently dropped.
     */
    private fun updateState(function: (MapState.Loaded) -> MapState.Loaded) {
        val currentState = if (hasState) state else null
        if (currentState is MapState.Loaded) {
            setState(function(currentState as MapState.Loaded))
        }
    }

    private fun updateMapState() {
        updateState { mapState ->
            mapState.copy(
                locationStatus = getLocationState()
            )
        }
    }

    private fun venueHasGraph(): Boolean {
        val currentVenue = venue
        return currentVenue?.hasGraph() ?: false
    }

    /**
     * The when is exhaustive over the four statuses, so adding one forces a decision here.
     */
    private fun mapLocationStatus(status: i): MapLocationState {
        return when (status) {
            i.a -> MapLocationState.Unavailable
            i.b -> MapLocationState.Unavailable
            is i.c -> MapLocationState.Found
            i.d -> MapLocationState.NotAvailable
        }
    }

    /**
     * The resolver receives the current step, its result is clamped to 1..legCount, and the flags
     * are recomputed. For example, with 4 legs at step 4, a shift of +1 gives 5, which is clamped
     * to 4, giving Steps(4, false, true). It throws when the state has no route.
     */
    private fun updateActiveStepIndex(indexResolver: (Int) -> Int) {
        updateState { mapState ->
            val route = requireNotNull(mapState.route)
            val legCount = route.route.legs.size
            val clampedIndex = indexResolver(route.currentStep).coerceIn(1, legCount)
            mapState.copy(
                route = route.copy(
                    route.route,
                    clampedIndex,
                    calculateState(legCount, clampedIndex)
                )
            )
        }
    }

    private fun shiftStep(difference: Int) {
        updateActiveStepIndex { it + difference }
    }

    /**
     * The earlier collector is cancelled so that repeated venue loads do not stack collectors;
     * each emission only recomputes the location status.
     */
    private fun observePositionChanges() {
        positionJob?.cancel()
        positionJob = positionRepository.c().onEach {
            updateMapState()
        }.launchIn(viewModelScope)
    }

    /**
     * A single-step route gets None. Otherwise the flags show whether a next step exists (index
     * below total) and a previous one exists (index above 1).
     */
    private fun calculateState(totalSteps: Int, @IntRange(from = 1) activeStepIndex: Int): RouteStepState {
        return if (totalSteps > 1) {
            RouteStepState.Steps(
                totalSteps,
                (activeStepIndex < totalSteps),
                (activeStepIndex > 1)
            )
        } else {
            RouteStepState.None
        }
    }

    /**
     * Only the first hit is used, and it is selected with flag false, the same way as a focused
     * initial location. No hit does nothing.
     */
    private fun searchVenueLocation(venue: MPVenue, placeNameToFocus: String) {
        u.b(quadaRixRepository.search(placeNameToFocus, 1, venue.bounds)) { resultLocations ->
            val location = resultLocations.firstOrNull()
            if (location != null) {
                mutableEvents.r(MapAction.SelectLocation(false, location))
            }
        }
    }

    private fun showLocationPreview(place: MPLocation) {
        updateState { mapState ->
            val internalId = place.locationId
            val name = place.name
            val floorLabel = levelTextCreator.formatFloorLabel(
                place.floorName,
                place.floorIndex
            )
            mapState.copy(
                selectedPlace = MapPlaceState.StandardPlace(
                    name!!,
                    internalId!!,
                    floorLabel,
                    venueHasGraph()
                )
            )
        }
    }

    /**
     * Only on the first load: the initial location is selected, or else the venue bounds are
     * fitted. For a d.c place, a name search can also select a match once results arrive.
     */
    private fun focusOnLocation(locationToFocusOn: MPLocation?, venue: MPVenue) {
        val bounds = venue.bounds
        if (isFirstLoad) {
            if (locationToFocusOn != null) {
                mutableEvents.r(MapAction.SelectLocation(false, locationToFocusOn))
            } else if (bounds != null) {
                mutableEvents.r(MapAction.FitBounds(bounds))
            }

            val initialPlace = mapInitData.i()
            if (initialPlace is d.c) {
                val placeNameToFocus = initialPlace.d()
                searchVenueLocation(venue, placeNameToFocus)
            }
        }
    }

    /**
     * A loading placeholder is shown at once, then the details are fetched. A cancellation from
     * cancelJobs is not turned into an error, so a superseded fetch never shows the error state.
     */
    private fun fetchExhibitor(place: MPLocation, exhibitorId: String) {
        updateState { mapState ->
            mapState.copy(
                selectedPlace = MapPlaceState.ExhibitorLoading(place.locationId)
            )
        }

        exhibitorJob = viewModelScope.launch {
            runCatching {
                getExhibitorDetailsUseCase.getExhibitorDetails(
                    place.floorName,
                    place.floorIndex,
                    exhibitorId,
                    mapInitData.h()
                )
            }.onSuccess { details ->
                updateState { mapState ->
                    mapState.copy(
                        selectedPlace = MapPlaceState.LoadedExhibitor(
                            place.locationId,
                            details,
                            venueHasGraph()
                        )
                    )
                }
            }.onFailure { e ->
                if (e !is CancellationException) {
                    updateState { mapState ->
                        mapState.copy(
                            selectedPlace = MapPlaceState.ExhibitorLoadingError(
                                place.locationId,
                                PlaceType.Exhibitor
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Both handles are nulled after cancelling, so a second call is harmless.
     */
    private fun cancelJobs() {
        (exhibitorJob as? Job)?.cancel()
        exhibitorJob = null
        (locationJob as? Job)?.cancel()
        locationJob = null
    }

    /**
     * This mirrors fetchExhibitor: it reuses the ExhibitorLoading placeholder, but stores location
     * details and reports errors as PlaceType.Location.
     */
    private fun fetchLocation(place: MPLocation, locationId: String) {
        updateState { mapState ->
            mapState.copy(
                selectedPlace = MapPlaceState.ExhibitorLoading(place.locationId)
            )
        }

        locationJob = viewModelScope.launch {
            runCatching {
                getLocationDetailsUseCase.getLocationDetails(
                    locationId,
                    mapInitData.h()
                )
            }.onSuccess { details ->
                updateState { mapState ->
                    mapState.copy(
                        selectedPlace = MapPlaceState.LoadedLocationWithExhibitors(
                            place.locationId,
                            details,
                            venueHasGraph()
                        )
                    )
                }
            }.onFailure { e ->
                if (e !is CancellationException) {
                    updateState { mapState ->
                        mapState.copy(
                            selectedPlace = MapPlaceState.ExhibitorLoadingError(
                                place.locationId,
                                PlaceType.Location
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Any failure leaves the config null. The status is refreshed in both cases, so it moves off
     * Idle once a config exists.
     */
    private fun fetchPositioningConfig() {
        viewModelScope.launch {
            val config = try {
                quadaRixRepository.positioningConfig(
                    mapInitData.h(),
                    mapInitData.j()
                )
            } catch (th: Throwable) {
                null
            }
            positioningConfig = config
            if (config != null) {
                mutablePositioningEvents.r(PositioningEvent(config, false))
            }
            updateMapState()
        }
    }

    companion object {
        private const val SEARCH_LIMIT = 15
    }
}
