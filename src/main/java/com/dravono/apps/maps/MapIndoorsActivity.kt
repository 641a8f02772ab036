/*
 * Shows an indoor map on a Mapbox view through a QuadaRix MapControl and keeps it in step with a
 * MapViewModel. The view model's MapState is drawn by renderState, and one-off MapAction and
 * PositioningEvent streams are applied to the control through observers that are attached once.
 * The control is created asynchronously in lifecycleScope after an optional permission dialog, so
 * most map work goes through the nullable mapControl and is skipped until it exists. User input
 * from map clicks, floor changes, leg selection, search queries, the bottom sheet and the location
 * button is passed back to the view model, which decides the next state. Teardown stops
 * positioning, clears the route renderer and detaches control listeners.
 */
package com.dravono.apps.maps

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent
import com.jakewharton.rxbinding4.appcompat.queryTextChangeEvents
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.quadarix.core.MPApiKeyValidator
import com.quadarix.core.MPBuilding
import com.quadarix.core.MPCollisionHandling
import com.quadarix.core.MPDirectionsLabel
import com.quadarix.core.MPDirectionsRenderer
import com.quadarix.core.MPFeatureType
import com.quadarix.core.MPLocation
import com.quadarix.core.MPRoute
import com.quadarix.core.MPSelectionBehavior
import com.quadarix.core.MapControl
import com.quadarix.core.QuadaRix
import com.quadarix.core.errors.MIError
import com.quadarix.core.models.MPCameraEvent
import com.quadarix.core.models.MPCameraEventListener
import com.quadarix.core.models.MPLatLngBounds
import com.quadarix.mapbox.MPMapConfig
import com.quadarix.mapbox.converters.toCoordinateBounds
import com.quadarix.mapbox.converters.toPoint
import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.injection.viewBinding
import com.dravono.apps.core.ui.permissionrequest.PermissionInfoDialogFragment
import com.dravono.apps.core.ui.utils.createViewModelFactory
import com.dravono.apps.maps.compose.PrivilegesFlowComposeView
import com.dravono.apps.maps.databinding.ActivityMapsBinding
import com.dravono.apps.maps.route.DirectionsPickerFragment
import com.valsafen.android.internal.b50.a as Coloring
import com.valsafen.android.internal.details.PartialDetailsBinder
import com.valsafen.android.internal.location.BroadcastReceiverObserver
import com.valsafen.android.internal.location.LocationProvidersChangedListener
import com.valsafen.android.internal.locationbutton.LocationButtonIcon
import com.valsafen.android.internal.mapcontrol.ApiKeyValidityListener
import com.valsafen.android.internal.mapcontrol.FloorUpdateListenerAdapter
import com.valsafen.android.internal.mapcontrol.MapControlLifecycleObserver
import com.valsafen.android.internal.mapcontrol.VenueChangedListener
import com.valsafen.android.internal.mapparams.MapParameters
import com.valsafen.android.internal.mapsupport.ActiveDirections
import com.valsafen.android.internal.mapsupport.MapLabelStyle
import com.valsafen.android.internal.maps.w as MapViewModelParams
import com.valsafen.android.internal.maps.u as MapsNavigator
import com.valsafen.android.internal.mapsupport.MenuSearch
import com.valsafen.android.internal.maps.a0 as PermissionsGenerator
import com.valsafen.android.internal.mapsupport.PositioningEvent
import com.valsafen.android.internal.mapsupport.RoundedOutlineProviderFactory
import com.valsafen.android.internal.mapsupport.RouteController
import com.valsafen.android.internal.mapsupport.SearchResultsAdapter
import com.valsafen.android.internal.mapsupport.initQuadaRix
import com.valsafen.android.internal.mapsupport.loadMapControl
import com.valsafen.android.internal.mapsupport.paddedCoordinateBounds
import com.valsafen.android.internal.mapsupport.setLegColors
import com.valsafen.android.internal.mapsupport.showRouteAnimation
import com.valsafen.android.internal.menu.SimpleActionExpandListener
import com.valsafen.android.internal.a70.e as PermissionInfo
import com.valsafen.android.internal.positioning.MapPositionProvider
import com.valsafen.android.internal.te0.h as PositionProviderFactory
import com.valsafen.android.internal.privileges.PrivilegesFlowMode
import com.valsafen.android.internal.directions.RouteLocation
import com.dravono.apps.maps.route.OnRouteSelectedListener as RouteSelectionListener
import com.valsafen.android.internal.text.TextFormatter
import com.valsafen.android.internal.text.TextSource
import com.dravono.apps.maps.BottomSheetStateCallback
import com.valsafen.android.internal.e70.c1
import com.valsafen.android.internal.extensions.hideKeyboard
import com.valsafen.android.internal.ui.setColoredTitle
import com.valsafen.android.internal.utils.toast as showToast
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The activity is both the map screen and the route-selection listener for the directions picker,
 * which reports a chosen route through onRouteSelected. Every MapParameters value it reads comes
 * from the launching intent, which must be built with createIntent.
 */
@AndroidEntryPoint
class MapIndoorsActivity :
    Hilt_MapIndoorsActivity<MapState, MapViewModel>(),
    RouteSelectionListener {

    @Inject
    lateinit var mapViewModelFactory: MapViewModel.Factory

    @Inject
    lateinit var navigator: MapsNavigator

    @Inject
    lateinit var mapPositioningProviderFactory: PositionProviderFactory

    @Inject
    lateinit var permissionsGenerator: PermissionsGenerator

    /**
     * Null until the coroutine in createAndInitMapControl finishes, null again if loading failed,
     * and reset to null in onDestroy, so every use goes through a null check or receives the
     * control as a parameter.
     */
    private var mapControl: MapControl? = null
    /**
     * Pairs the live directions renderer with the route it draws, so updateDirections can tell
     * whether an incoming route is new and NextLeg/PreviousLeg can reach the renderer.
     */
    private var activeDirections: ActiveDirections? = null
    private var isMapActive = false

    private var searchDisposable: Disposable? = null
    /**
     * Guards observeViewModel so the action and position observers are registered only once, even
     * though bindState and setupMap can both call it.
     */
    private var listenersAttached = false

    private var positionProvider: MapPositionProvider? = null
    /**
     * Last applied search-menu visibility, compared in setSearchBarVisible so the menu is only
     * reconfigured when the value changes.
     */
    private var searchBarVisible: Boolean = false
    /**
     * Null until onCreateOptionsMenu runs, so a state that arrives before the menu exists only
     * updates searchBarVisible, and configureMenu applies it when the menu is built.
     */
    private var menuAndSearch: MenuSearch? = null
    private var venueChangedListener: VenueChangedListener? = null
    private var privilegesView: PrivilegesFlowComposeView? = null

    /**
     * Rows in the search results list report the tapped location id straight to the view model,
     * and the resulting state decides what the map shows.
     */
    private val searchAdapter = SearchResultsAdapter(this) { locId ->
        viewModel.onLocationIdSelected(locId)
    }

    // the result of the permission request
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted -> onPermissionResult(isGranted = isGranted) }

    /**
     * Uses the accent color as the background tint for the details action button, the floating
     * action button and the primary action button, and passes the coloring on to the details
     * loading indicator.
     */
    override fun applyColoring(coloring: Coloring) {
        super.applyColoring(coloring)
        val tintList = ColorStateList.valueOf(coloring.accentColor)
        binding.detailsIncluded.actionButton.buttonBackground.backgroundTintList = tintList
        binding.detailsIncluded.loadingIndicator.renderer.applyColoring(coloring)
        binding.floatingActionIncluded.buttonBackground.backgroundTintList = tintList
        binding.actionsIncluded.primaryButton.buttonBackground.backgroundTintList = tintList
    }

    /**
     * Runs for every new state. The observers are attached here only when the map control already
     * exists; otherwise setupMap attaches them once the control is ready.
     */
    override fun bindState(stateData: MapState) {
        renderState(stateData)
        mapControl?.let { observeViewModel(it) }
    }

    private fun renderState(stateData: MapState) {
        when (stateData) {
            // Loading shows the spinner, and both failure states show the error view with
            // different messages and no action button.
            MapState.Loading -> showLoadingState()

            MapState.LoadFailed -> showErrorState(R.string.Ua)
            MapState.Error -> showErrorState(R.string.mb)
            is MapState.Loaded -> {
                binding.toolbarIncluded.toolbarContent.toolbarView.title = stateData.title
                binding.messageContainer.isVisible = false
                // Only a change in the search flag reaches the options menu. See
                // setSearchBarVisible.
                setSearchBarVisible(stateData.searchEnabled)

                // The camera jumps to the initial zoom, and moveCameraToZoom then reports back
                // through onResetToDefault.
                if (stateData.showHint) {
                    moveCameraToZoom(binding.mapView.getMapboxMap())
                }

                // Camera bounds, floor sync and directions need the control, so before it loads
                // only the toolbar, sheet, search and location button are updated.
                mapControl?.let {
                    applyMapState(
                        state = stateData,
                        mapboxMap = binding.mapView.getMapboxMap(),
                        mapControl = it,
                    )
                    updateDirections(stateData.route, it)
                }
                bottomSheetController?.bind(
                    binding,
                    stateData.selectedPlace,
                )
                // A null searchResults is treated as Idle, which hides the whole results
                // container.
                updateSearchResults(stateData.searchResults ?: SearchState.Idle)
                updateLocationButton(stateData.locationStatus)
            }
        }
    }

    /**
     * Assigned in onCreate before BottomSheetController is built, because the controller receives
     * this behavior.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private var bottomSheetController: BottomSheetController? = null

    /**
     * Cleared only while runWithoutFloorChange runs its action, so floor updates fired by a
     * programmatic selection are not reported to the view model as user floor choices.
     */
    private var floorSelectionEnabled: Boolean = true

    /**
     * The factory lambda reads the intent extra on each call to readMapParameters, so creating the
     * view model fails with an exception if the activity was started without MapParameters.
     */
    override fun createViewModel(): MapViewModel {
        return ViewModelProvider(
            this,
            createViewModelFactory {
                mapViewModelFactory.create(
                    MapViewModelParams(
                        readMapParameters().mapId,
                        readMapParameters().eventId,
                        readMapParameters().positioning,
                        readMapParameters().header.title,
                        readMapParameters().highlight,
                    ),
                )
            },
        ).get(MapViewModel::class.java)
    }

    private val binding by viewBinding(ActivityMapsBinding::inflate)

    override val toolbar: Toolbar
        get() = binding.toolbarIncluded.toolbarContent.toolbarView

    /**
     * The order of steps matters. setupViews configures the toolbar from the intent before
     * anything else, and initQuadaRix runs before the API key check so the SDK is initialised with
     * the same key. The bottom sheet behavior exists before the controller that uses it, and the
     * map control is only created when the c1.w check passes; otherwise the permission dialog is
     * shown first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        viewModel.onMapLoadStarted()
        initQuadaRix(
            application,
            readMapParameters().apiKey,
        )
        MPApiKeyValidator.checkAPIKeyValidity(
            readMapParameters().apiKey,
            ApiKeyValidityListener(errorHandler),
        )
        // Back presses do not finish the activity directly. They are handed to the view model, and
        // the activity finishes only when closeEvents emits.
        onBackPressedDispatcher.addCallback {
            viewModel.onResume()
        }
        viewModel.closeEvents.observe(this) {
            finish()
        }
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheet)
        binding.bottomSheet.apply {
            outlineProvider = RoundedOutlineProviderFactory().create(
                resources.getDimensionPixelSize(R.dimen.Q0),
            )
            clipToOutline = true
        }
        // The sheet starts hidden. Hiding it later clears the selection through
        // bottomSheetCallback.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        val detailsBinder = PartialDetailsBinder(this)
        detailsBinder.bind(binding.bottomSheetContent.partialDetailsIncluded)
        // Insets are handled on the decor view so the search results and directions container can
        // be padded above the system bars. See applyInsetPadding.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            applyInsetPadding(view, insets)
        }
        bottomSheetController = BottomSheetController(
            bottomSheetBehavior,
            this,
            viewModel::onExhibitorDetailsLoaded,
            viewModel::onDirectionsRequested,
            viewModel::onPlaceIdSelected,
            this,
        )
        // The observer ties the PROVIDERS_CHANGED_ACTION receiver to the activity lifecycle, so
        // toggling location providers makes the view model re-evaluate the current position.
        lifecycle.addObserver(
            BroadcastReceiverObserver(
                this,
                locationStateListener,
                LocationManager.PROVIDERS_CHANGED_ACTION,
            ),
        )
        if (c1.w(this)) {
            createAndInitMapControl()
        } else {
            showPermissionDialog()
        }
    }

    /**
     * Wraps the search item and its SearchView in a MenuSearch and applies the current
     * searchBarVisible value right away, because a state may already have arrived before the menu
     * was created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.a, menu)
        val item = menu.findItem(R.id.p1)!!
        val searchView = item.actionView as SearchView
        val search = MenuSearch(item, searchView)
        configureMenu(search)
        menuAndSearch = search
        return true
    }

    /**
     * Every tap on the search item drops the previous query subscription and starts a new one, so
     * only one stream feeds onQueryEvent. The 500 ms debounce means typing several letters in
     * quick succession produces a single query once typing pauses for half a second.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.p1) {
            disposeSearch()
            val search = requireNotNull(menuAndSearch)
            searchDisposable = search.searchView.queryTextChangeEvents()
                .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = ::onQueryEvent)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Starting the provider here pairs with stopping it in onPause. The provider exists only after
     * a positioning event has created it, so this does nothing before then.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onMapStateChanged()
        startMapPositionProvider()
    }

    override fun onPause() {
        super.onPause()
        positionProvider?.stop()
    }

    /**
     * The provider is unregistered from QuadaRix and stopped before teardown, then directions
     * and listeners are released and the control reference is dropped.
     */
    override fun onDestroy() {
        stopPositionProvider()
        super.onDestroy()
        isMapActive = false
        clearDirections()
        venueChangedListener?.release()
        venueChangedListener = null
        clearMapControl()
    }

    /**
     * The control loads in a coroutine. The 3D models, walls, extrusions and extruded buildings
     * are hidden before setupMap wires listeners. A null result from createMapControl is reported
     * as a load failure instead of being set up.
     */
    private fun createAndInitMapControl() {
        lifecycleScope.launch {
            mapControl = createMapControl(
                mapboxMapView = binding.mapView,
            )
            mapControl?.setHiddenFeatures(
                listOf(
                    MPFeatureType.MODEL_3D,
                    MPFeatureType.WALLS_3D,
                    MPFeatureType.EXTRUSION_3D,
                    MPFeatureType.EXTRUDED_BUILDINGS,
                ),
            )
            mapControl?.let { setupMap(control = it) } ?: run {
                viewModel.onMapLoadFailed()
            }
        }
    }

    /**
     * The collision and clustering settings apply only when a solution with a config is already
     * loaded. Label style comes from two integer resources and the dark/light hex colors. The
     * lifecycle observer forwards activity lifecycle to the control. If a state arrived before the
     * control existed, it is drawn now and the observers are attached, and the view model is then
     * told the venue is loaded.
     */
    private fun setupMap(control: MapControl) {
        QuadaRix.getSolution()?.config?.apply {
            setCollisionHandling(MPCollisionHandling.REMOVE_ICON_AND_LABEL)
            setEnableClustering(false)
        }
        MapLabelStyle.configure(
            resources.getInteger(R.integer.X),
            resources.getInteger(R.integer.m),
            DARK_COLOR,
            LIGHT_COLOR,
        )
        lifecycle.addObserver(
            MapControlLifecycleObserver(control),
        )
        control.addOnFloorUpdateListener(
            FloorUpdateListenerAdapter(::floorChangeHandler),
        )
        control.setOnCurrentBuildingChangedListener { building ->
            onBuildingChanged(building = building)
        }
        control.setOnLocationSelectedListener { location ->
            onLocationSelected(location = location)
        }
        venueChangedListener = VenueChangedListener(control)
        control.addOnCameraEventListener(cameraEventListener)
        control.setOnCurrentVenueChangedListener(venueChangedListener)
        control.setOnMapClickListener { _, markersAtPosition ->
            onMapClick(
                control = control,
                mapMarkersAtClickLocation = markersAtPosition,
            )
        }
        if (hasState()) {
            renderState(state)
            observeViewModel(control = control)
        }
        viewModel.onVenueLoaded()
    }

    /**
     * Fires when the map's current building changes, and only decides whether the floor selector
     * is shown.
     */
    private fun onBuildingChanged(building: MPBuilding?) {
        updateFloorSelector(building)
    }

    /**
     * A null location, meaning nothing is selected, is ignored. Otherwise the view model decides
     * what the selection means for the state.
     */
    private fun onLocationSelected(location: MPLocation?): Boolean {
        location?.let {
            viewModel.onLocationSelected(it)
        }
        return false
    }

    /**
     * A click on empty map resets the view model. A click on one or more markers selects only the
     * first, using the default selection behavior. The work is posted with runOnUiThread, which
     * runs at once when already on the main thread.
     */
    private fun onMapClick(control: MapControl, mapMarkersAtClickLocation: List<MPLocation>): Boolean {
        runOnUiThread {
            if (mapMarkersAtClickLocation.isEmpty()) {
                viewModel.onReset()
            } else {
                mapMarkersAtClickLocation.firstOrNull()?.let { location ->
                    control.selectLocation(location, MPSelectionBehavior.DEFAULT)
                }
            }
        }
        return false
    }

    /**
     * Sets only the zoom, leaving center and bearing unchanged. If the parameters have no zoom
     * levels, the builder gets a null zoom.
     */
    private fun moveCameraToZoom(mapboxMap: MapboxMap) {
        val cameraOptions = CameraOptions.Builder()
            .zoom(readMapParameters().zoomLevels?.initial)
            .build()
        mapboxMap.setCamera(cameraOptions)
        viewModel.onResetToDefault()
    }

    /**
     * Bearing, bounds and floor are applied on every Loaded state, not just when they change, so a
     * camera the user rotated is reset to the configured bearing on each render.
     */
    private fun applyMapState(
        state: MapState.Loaded,
        mapboxMap: MapboxMap,
        mapControl: MapControl,
    ) {
        applyBearing(mapboxMap = mapboxMap)
        applyCameraBounds(
            viewBounds = state.bounds,
            mapboxMap = mapboxMap,
        )
        syncSelectedFloor(
            selectedFloor = state.selectedFloorIndex,
            mapControl = mapControl,
        )
    }

    /**
     * No bearing in the parameters leaves the current camera bearing as it is.
     */
    private fun applyBearing(mapboxMap: MapboxMap) {
        readMapParameters().bearing?.let { bearing ->
            val cameraOptions = CameraOptions.Builder()
                .bearing(bearing.toDouble())
                .build()
            mapboxMap.setCamera(cameraOptions)
        }
    }

    /**
     * A null floor index leaves the floor alone. Equal indexes are skipped to avoid a redundant
     * selectFloor call on every render.
     */
    private fun syncSelectedFloor(selectedFloor: Int?, mapControl: MapControl) {
        selectedFloor?.let { floor ->
            if (floor != mapControl.currentFloorIndex) {
                mapControl.selectFloor(floor)
            }
        }
    }

    /**
     * Limits panning to the state's bounds, widened by the dimension resource, and limits zoom to
     * the configured min and max levels.
     */
    private fun applyCameraBounds(viewBounds: MPLatLngBounds, mapboxMap: MapboxMap) =
        mapboxMap.setBounds(
            CameraBoundsOptions.Builder()
                .bounds(
                    paddedCoordinateBounds(
                        mapboxMap,
                        viewBounds,
                        resources
                            .getDimension(R.dimen.Oa),
                    ),
                )
                .minZoom(readMapParameters().zoomLevels?.min)
                .maxZoom(readMapParameters().zoomLevels?.max)
                .build(),
        )

    /**
     * Each positioning event replaces the provider and registers it with QuadaRix before the
     * user marker is shown. It is not started here; it starts in onResume or when the privileges
     * flow finishes successfully.
     */
    private fun onPositioningEvent(event: PositioningEvent, control: MapControl) {
        // Any previous provider is replaced without being stopped here. The new one only runs
        // after startMapPositionProvider is called.
        val provider = mapPositioningProviderFactory.create(event.source)
        positionProvider = provider
        QuadaRix.setPositionProvider(provider.positionProvider)
        control.showUserPosition(true)
        showPrivilegesFlow(event.userInteraction)
    }

    /**
     * Actions are one-off events from the view model, unlike state, and each branch drives the
     * control or the camera directly.
     */
    private fun applyMapAction(action: MapAction, mapControl: MapControl) {
        val mapboxMap = binding.mapView.getMapboxMap()
        when (action) {
            is MapAction.FitBounds -> {
                // cameraForCoordinates needs the view's size, so the fit waits for layout.
                // doOnLayout runs at once if the view is already laid out. The northeast and
                // southwest corners are fitted with equal padding on all four sides.
                binding.mapView.doOnLayout {
                    val padding = resources.getDimension(R.dimen.Na).toDouble()
                    val coordinates = listOf(
                        action.bounds.toCoordinateBounds().northeast,
                        action.bounds.toCoordinateBounds().southwest,
                    )
                    val cameraOptions = CameraOptions.Builder().build()
                    mapboxMap.setCamera(
                        mapboxMap.cameraForCoordinates(
                            coordinates,
                            cameraOptions,
                            EdgeInsets(padding, padding, padding, padding),
                            null,
                            null,
                        ),
                    )
                }
            }

            is MapAction.SelectLocation -> {
                // The location is selected without moving the camera or changing floor, with floor
                // callbacks muted. goTo then moves the camera on its own, outside the muted block.
                runWithoutFloorChange {
                    mapControl.selectLocation(
                        action.location,
                        MPSelectionBehavior.Builder()
                            .setMoveCamera(false)
                            .setAllowFloorChange(false)
                            .setZoomToFit(false)
                            .setShowInfoWindow(true)
                            .build(),
                    )
                }
                mapControl.goTo(action.location)
            }

            MapAction.ResetSearch -> {
                disposeSearch()
                invalidateOptionsMenu()
            }

            is MapAction.OpenExhibitor -> openExhibitorProfile(action.exhibitorId, action.eventId)

            is MapAction.ShowDirectionsPicker -> showDirectionsPicker(action)

            MapAction.NextLeg -> {
                // Throws if a leg step arrives while no route is drawn. After stepping, the map
                // switches to the floor of the newly selected leg, since a leg can lie on another
                // floor.
                val renderer = requireNotNull(activeDirections).renderer
                renderer.nextLeg()
                mapControl.selectFloor(renderer.selectedLegFloorIndex)
            }

            MapAction.PreviousLeg -> {
                val renderer = requireNotNull(activeDirections).renderer
                renderer.previousLeg()
                mapControl.selectFloor(renderer.selectedLegFloorIndex)
            }

            is MapAction.ZoomToPosition -> {
                // Centers on the position at zoom 19.5 and then switches to the position's floor.
                val cameraOptions = CameraOptions.Builder()
                    .zoom(DEFAULT_ZOOM)
                    .center(action.position.toPoint())
                    .build()
                mapboxMap.setCamera(cameraOptions)
                mapControl.selectFloor(action.floorIndex)
            }

            is MapAction.ShowMessage -> showToast(action.message)
        }
    }

    /**
     * A null controller hides the directions panel and clears the drawn route. A different route
     * replaces the renderer completely, while the same route with a new step only rebinds the
     * panel, so step changes do not redraw the route.
     */
    private fun updateDirections(
        directions: RouteController?,
        mapControl: MapControl,
    ) {
        binding.directionsIncluded.root.isVisible = directions != null
        if (directions == null) {
            clearDirections()
        } else {
            if (activeDirections?.route != directions.route) {
                clearDirections()
                showDirections(
                    route = directions.route,
                    currentStep = directions.currentStep,
                    mapControl = mapControl,
                )
            }
            directionsBinder.bind(
                binding.directionsIncluded,
                directions,
                appColoringManager.f(),
            )
        }
    }

    /**
     * The button is hidden only in the Idle state. The click listener is set again on each render.
     * If fromState returns null, the icon and tint already shown are kept.
     */
    private fun updateLocationButton(state: MapLocationState) {
        binding.locationButton.isGone = state is MapLocationState.Idle
        binding.locationButton.setOnClickListener {
            viewModel.onLocateMe()
        }
        LocationButtonIcon.fromState(state)?.let { ui ->
            binding.locationButton.setImageResource(ui.imageRes)
            binding.locationButton.supportImageTintList = getColorStateList(ui.tintRes)
        }
    }

    /**
     * The two visibility lines cover the general case: the list is visible only for Results, and
     * the container is hidden only for Idle. The when block then switches between the list and the
     * no-results view. Idle does not touch the no-results view because its container is already
     * hidden.
     */
    private fun updateSearchResults(searchState: SearchState) {
        binding.recyclerView.isVisible = searchState is SearchState.Results
        binding.searchResultsContainer.isGone = searchState is SearchState.Idle
        when (searchState) {
            SearchState.Idle -> Unit
            SearchState.Empty -> {
                binding.recyclerView.isGone = true
                binding.noResultsIncluded.root.isVisible = true
            }

            is SearchState.Results -> {
                binding.noResultsIncluded.root.isGone = true
                binding.recyclerView.isVisible = true
                // The full list is refreshed after new items are submitted, so every row is
                // rebound on each Results state.
                searchAdapter.submitItems(searchState.items)
                searchAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The plain title shows at once, and the formatter callback later replaces it with a colored
     * version built from the raw title source.
     */
    private fun configureToolbar(state: MapParameters) {
        toolbar.title = state.header.title
        TextFormatter.format(this, TextSource.Raw(state.header.titleSource)) { title ->
            toolbar.setColoredTitle(
                title,
                getColor(R.color.F1),
            )
        }
    }

    private fun showLoadingState() {
        binding.messageContainer.isVisible = true
        binding.progressBar.isVisible = true
        binding.errorView.isGone = true
        binding.searchResultsContainer.isGone = true
    }

    private fun showErrorState(@StringRes message: Int) {
        binding.messageContainer.isVisible = true
        binding.progressBar.isGone = true
        binding.errorView.isVisible = true
        binding.errorView.message = getString(message)
        binding.errorView.actionText = null
        binding.searchResultsContainer.isGone = true
    }

    /**
     * The results list gets its adapter here, and the toolbar becomes the action bar with an up
     * arrow.
     */
    private fun setupViews() {
        configureToolbar(
            state = readMapParameters(),
        )
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerView.adapter = searchAdapter
    }

    /**
     * Safe to call repeatedly: a null subscription is skipped, and the field is cleared so a
     * disposed subscription is not disposed twice.
     */
    private fun disposeSearch() {
        searchDisposable?.dispose()
        searchDisposable = null
    }

    private fun setSearchBarVisible(newShowSearchBarState: Boolean) {
        if (searchBarVisible != newShowSearchBarState) {
            searchBarVisible = newShowSearchBarState
            refreshSearchMenu()
        }
    }

    private fun refreshSearchMenu() {
        menuAndSearch?.let(this::configureMenu)
    }

    /**
     * When search is enabled, collapsing the search item closes the search in the view model and
     * stops the query stream. When it is disabled, the item is only hidden and the earlier
     * listener is left on the item.
     */
    private fun configureMenu(menuAndSearch: MenuSearch) {
        menuAndSearch.menuItem.isVisible = searchBarVisible
        if (searchBarVisible) {
            menuAndSearch.menuItem.setOnActionExpandListener(
                SimpleActionExpandListener(
                    onCollapse = {
                        viewModel.onSearchClosed()
                        disposeSearch()
                    },
                ),
            )
        }
    }

    /**
     * The map is created whether or not the permission was granted. The result only ends the
     * waiting.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        createAndInitMapControl()
    }

    // The SDK controls the user marker depending on the selected position source.
    private fun startMapPositionProvider() {
        lifecycleScope.launch {
            positionProvider?.start()
        }
    }

    /**
     * The provider is removed from QuadaRix before it is stopped, so the SDK stops using it first,
     * and the field is cleared so onResume cannot restart it.
     */
    private fun stopPositionProvider() {
        QuadaRix.setPositionProvider(null)
        positionProvider?.stop()
        positionProvider = null
    }

    /**
     * The renderer's drawing is cleared from the map before the reference is dropped, so a later
     * route starts from an empty map.
     */
    private fun clearDirections() {
        activeDirections?.let {
            it.renderer.clear()
            activeDirections = null
        }
    }

    /**
     * Detaches the location, venue, map-click and camera listeners that setupMap registered, then
     * drops the control.
     */
    private fun clearMapControl() {
        mapControl?.apply {
            setOnLocationSelectedListener(null)
            setOnCurrentVenueChangedListener(null)
            setOnMapClickListener(null)
            removeOnCameraEventListener(cameraEventListener)
        }
        mapControl = null
    }

    /**
     * Ignores the building and forwards only the floor index, unless floor callbacks are muted by
     * runWithoutFloorChange.
     */
    private fun floorChangeHandler(building: MPBuilding?, floorIndex: Int) {
        if (floorSelectionEnabled) {
            viewModel.onFloorSelected(floorIndex)
        }
    }

    /**
     * The flag is restored right after the action returns, so only floor updates delivered while
     * the action runs are muted.
     */
    private fun runWithoutFloorChange(action: () -> Unit) {
        floorSelectionEnabled = false
        action()
        floorSelectionEnabled = true
    }

    /**
     * A missing building counts as 0 floors. For example, a 1-floor building hides the selector
     * and a 2-floor building shows it.
     */
    private fun updateFloorSelector(building: MPBuilding?) {
        val shouldHide = (building?.floorCount ?: 0) < FLOOR_SELECTOR_MIN_FLOORS
        mapControl?.hideFloorSelector(shouldHide)
    }

    /**
     * The tag check keeps a second dialog from being added while one is already showing, for
     * example after recreation. One path launches the permission request and the other creates the
     * map directly.
     */
    private fun showPermissionDialog() {
        if (supportFragmentManager.findFragmentByTag(PERMISSION_DIALOG_TAG) == null) {
            PermissionInfoDialogFragment.create(
                PermissionInfo.POST_NOTIFICATION,
                permissionLauncher::launch,
                { createAndInitMapControl() },
            )
                .show(supportFragmentManager, PERMISSION_DIALOG_TAG)
        }
    }

    /**
     * Any earlier overlay is removed first, so at most one privileges view sits on the root. A
     * user-triggered event runs the UserInteraction mode of the flow. The provider starts only
     * when the flow reports privileges set, and the overlay removes itself either way.
     */
    private fun showPrivilegesFlow(userInteraction: Boolean) {
        removePrivilegesView()
        binding.root.run {
            privilegesView = PrivilegesFlowComposeView(context).also { view ->
                view.coloringManager.value = appColoringManager
                view.flowMode.value = if (userInteraction) {
                    PrivilegesFlowMode.UserInteraction
                } else {
                    PrivilegesFlowMode.Default
                }
                view.onFlowFinished = { isPrivilegesSet ->
                    if (isPrivilegesSet) {
                        startMapPositionProvider()
                    }
                    removePrivilegesView()
                }
                addView(view)
            }
        }
    }

    /**
     * Detaches the view from whatever parent it has, and always clears the field.
     */
    private fun removePrivilegesView() {
        privilegesView?.let {
            (it.parent as? ViewGroup)?.removeView(privilegesView)
        }
        privilegesView = null
    }

    // Not invoked if mapControl == null
    private fun observeViewModel(control: MapControl) {
        if (!listenersAttached) {
            listenersAttached = true
            // Both observers keep the control passed on the first call, so actions and position
            // events always go to that control.
            viewModel.actions.observe(this) { event ->
                applyMapAction(event, control)
            }
            viewModel.positionEvents.observe(this) { event ->
                onPositioningEvent(event, control)
            }
        }
    }

    /**
     * Opens the exhibitor profile in the context of the given event, using the intent the
     * navigator builds.
     */
    private fun openExhibitorProfile(exhibitorId: String, eventId: String) {
        val intent = navigator.exhibitorProfileIntent(
            this,
            exhibitorId,
            ContentContext.Event(eventId),
        )
        startActivity(intent)
    }

    /**
     * Steps count from 1 and legs from 0. For example, step 1 selects leg 0, and selecting leg 2
     * on the map reports step 3 through onLegSelected. The deselected color mixes 10% accent into
     * white, so with a pure black accent each RGB channel comes out near 229 of 255. The selected
     * leg uses the full accent color, and the labels use black text on the light color.
     */
    private fun showDirections(route: MPRoute, @IntRange(from = 1) currentStep: Int, mapControl: MapControl) {
        val directionsRenderer = MPDirectionsRenderer(mapControl).apply {
            setOnLegSelectedListener { legIndex ->
                onLegSelected(legIndex)
            }
        }
        val deselectedLegColor = ColorUtils.blendARGB(
            Color.WHITE,
            appColoringManager.f().accentColor,
            TINT_ALPHA,
        )
        val mpDirectionsLabel = MPDirectionsLabel.Builder().apply {
            setTextColor(Color.BLACK)
            setLabelColor(deselectedLegColor)
            setTextEnabled(true)
        }.build()
        directionsRenderer.apply {
            setRoute(route)
            selectLegIndex(currentStep - 1)
            setLegColors(
                appColoringManager.f().accentColor,
                deselectedLegColor,
            )
            setLabel(mpDirectionsLabel)
            showRouteAnimation(true)
        }
        activeDirections = ActiveDirections(
            directionsRenderer,
            route,
        )
    }

    /**
     * Builds the Mapbox-backed config with the font resource, which must exist or requireNotNull
     * throws, and with the floor selector turned on. updateFloorSelector later hides it for small
     * buildings. loadMapControl suspends until the control is ready or returns null.
     */
    private suspend fun createMapControl(mapboxMapView: MapView): MapControl? {
        val mapboxMap = mapboxMapView.getMapboxMap()
        val mapConfig = MPMapConfig.Builder(
            this,
            mapboxMap,
            mapboxMapView,
            getString(R.string.ah),
            true,
        ).setMapFont(requireNotNull(ResourcesCompat.getFont(this, R.font.h)))
            .setShowFloorSelector(true)
            .build()
        return loadMapControl(mapConfig)
    }

    private fun onLegSelected(index: Int) {
        viewModel.onStepChanged(index + 1)
    }

    /**
     * Reads the extra on every call instead of caching it, and throws IllegalArgumentException
     * with the key name when it is missing.
     */
    private fun readMapParameters(): MapParameters {
        return requireNotNull(
            IntentCompat.getParcelableExtra(intent, MAP_PARAMETERS_KEY, MapParameters::class.java),
        ) { "expected extra '$MAP_PARAMETERS_KEY' to be not null" }
    }

    /**
     * The default inset handling runs first. The bottom system-bar inset then becomes bottom
     * padding on the search results and the directions picker container, so their content sits
     * above the navigation bar.
     */
    private fun applyInsetPadding(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val newInsets = ViewCompat.onApplyWindowInsets(view, insets)
        val systemBars = newInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.searchResultsContainer.updatePadding(bottom = systemBars.bottom)
        binding.directionsFragmentContainer.updatePadding(bottom = systemBars.bottom)
        return newInsets
    }

    /**
     * Called by the directions picker once the user picks a route. The view model then emits a
     * state whose RouteController makes updateDirections draw it.
     */
    override fun onRouteSelected(fromLocation: RouteLocation, toLocation: RouteLocation, route: MPRoute) {
        viewModel.startRoute(
            fromLocation,
            toLocation,
            route,
        )
    }

    /**
     * Dismissing the sheet, by swipe or by the controller hiding it, clears the selection in the
     * view model.
     */
    private val bottomSheetCallback = BottomSheetStateCallback { _, newState ->
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            viewModel.clearSelection()
        }
    }

    /**
     * Each provider change, such as GPS being switched on or off, asks the view model to
     * re-evaluate the current position.
     */
    private val locationStateListener = LocationProvidersChangedListener {
        viewModel.onCurrentPositionChanged()
    }

    /**
     * The directions panel's back and forward controls step the route in the view model, which
     * then sends the leg actions.
     */
    private val directionsBinder = DirectionsBinder(
        {
            viewModel.onPreviousStep()
        },
        {
            viewModel.onNextStep()
        },
    )

    /**
     * Only camera moves started by a gesture are reported, as onBoundsRestored. Programmatic moves
     * and all other camera events are ignored.
     */
    private val cameraEventListener = MPCameraEventListener { cameraEvent ->
        when (cameraEvent) {
            MPCameraEvent.MOVE_STARTED_GESTURE -> {
                viewModel.onBoundsRestored()
            }

            else -> Unit
        }
    }

    /**
     * Any QuadaRix API-key error is sent to the view model as showDirections; the error itself
     * is discarded.
     */
    private val errorHandler: (MIError) -> Unit = { _: MIError ->
        viewModel.onMapLoadFailed()
    }

    /**
     * Every debounced event is forwarded, including partial text. Submitting also hides the
     * keyboard.
     */
    private fun onQueryEvent(event: SearchViewQueryTextEvent) {
        if (event.isSubmitted) {
            binding.root.hideKeyboard()
        }
        viewModel.onSearchQueryChanged(event.queryText.toString())
    }

    /**
     * The picker is added on top of the container instead of replacing it, and goes on the back
     * stack so back removes it.
     */
    private fun showDirectionsPicker(directions: MapAction.ShowDirectionsPicker) {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.k4,
                DirectionsPickerFragment.newInstance(
                    directions.placeId,
                    directions.venueId,
                ),
            )
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val MAP_PARAMETERS_KEY = "mapParameters"

        /**
         * Zoom used when centering on a reported position.
         */
        private const val DEFAULT_ZOOM = 19.5

        private const val DEBOUNCE_MILLIS = 500L

        /**
         * Hex colors passed to MapLabelStyle for dark and light labels.
         */
        private const val DARK_COLOR = "#161616"
        private const val LIGHT_COLOR = "#FFFFFF"

        private const val FLOOR_SELECTOR_MIN_FLOORS = 2
        /**
         * Blend ratio of accent into white for deselected legs and labels.
         */
        private const val TINT_ALPHA = 0.1F

        private const val PERMISSION_DIALOG_TAG = "PERMISSION_INFO_DIALOG_TAG"

        /**
         * The only way the activity receives its MapParameters. Starting it with an intent built
         * elsewhere without this extra makes readMapParameters throw.
         */
        fun createIntent(
            context: Context,
            mapParameters: MapParameters,
        ): Intent {
            return Intent(context, MapIndoorsActivity::class.java).apply {
                putExtra(MAP_PARAMETERS_KEY, mapParameters)
            }
        }
    }
}
