/*
 * Drives the directions picker by keeping an origin and a destination, each with display text and
 * an optional resolved route location, and mirrors their texts into DirectionsPickerState. Typing
 * in a field or focusing it starts a location search, and the results, or the current-location
 * option, fill the results list. Picking a result or the current position fills whichever field
 * has focus. Once both sides hold a resolved location, a route is requested. Progress, failures
 * and the finished route go out once each through effects, not through the state.
 */
package com.dravono.apps.maps.route

import androidx.lifecycle.LiveData
import com.quadarix.core.MPVenue
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.maps.R
import com.valsafen.android.internal.directions.DirectionsInitData
import com.valsafen.android.internal.directions.DirectionsPickerState
import com.valsafen.android.internal.directions.LocationWithText
import com.valsafen.android.internal.directions.RouteLocation
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.livedata.SingleLiveEvent
import com.valsafen.android.internal.maplogic.LocationSearch
import com.valsafen.android.internal.maplogic.QuadaRixRepository
import com.valsafen.android.internal.position.UserPositionRepository
import com.valsafen.android.internal.routing.GetRouteUseCase
import com.valsafen.android.internal.routing.RouteException
import com.valsafen.android.internal.resources.StringResourceProvider
import com.valsafen.android.internal.util.subscribeTo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.kotlin.subscribeBy

class DirectionsPickerViewModel @AssistedInject constructor(
    baseDependencies: ScreenDependencies,
    @Assisted val initData: DirectionsInitData,
    private val searchUseCase: LocationSearch,
    private val quadaRixRepository: QuadaRixRepository,
    private val getRouteUseCase: GetRouteUseCase,
    private val userPositionRepository: UserPositionRepository,
    private val stringResourceProvider: StringResourceProvider,
) : BaseViewModel<DirectionsPickerState>(baseDependencies) {

    /**
     * Single-delivery channel for snackbars and routes, exposed as plain LiveData through effects
     * so observers can only read it.
     */
    private val pendingEffects = SingleLiveEvent<DirectionsPickerEvent>()
    val effects: LiveData<DirectionsPickerEvent> = pendingEffects

    /**
     * Stays null until a field gains focus; selections and swaps consult it to decide which side
     * changes.
     */
    private var focusedField: DirectionField? = null
    /**
     * A null location means the text is free input, so no route can start from it.
     */
    private var fromLocation: LocationWithText = LocationWithText()
    private var toLocation: LocationWithText = LocationWithText()

    /**
     * Its bounds narrow location searches; if no venue is found, searches run with null bounds.
     */
    private var venue: MPVenue? = quadaRixRepository.getVenue(initData.venueId)

    /**
     * A known initial location id pre-fills the destination, so the screen can open with To
     * resolved and From awaiting input; an unknown id leaves both fields at their defaults.
     */
    init {
        quadaRixRepository.getLocation(initData.locationId)
            ?.run { toLocation = LocationWithText(name, RouteLocation(point, name)) }
        setStateImmediate(
            DirectionsPickerState(
                fromText = fromLocation.text,
                toText = toLocation.text,
                checked = false,
                buildPositionOption(),
            ),
        )
    }

    fun onCheckedChanged(checked: Boolean) {
        applyStateUpdate {
            copy(checked = checked)
        }
    }

    /**
     * Whole entries are exchanged, resolved locations included, so a routable pair stays routable
     * after a swap. The search then reruns for the focused field, whose text has just changed.
     */
    fun swapLocations() {
        val temp = toLocation
        toLocation = fromLocation
        fromLocation = temp
        applyStateUpdate {
            copy(fromText = fromLocation.text, toText = toLocation.text)
        }
        when (focusedField) {
            DirectionField.TO_FIELD -> onSearchQueryChanged(toLocation.text)
            DirectionField.FROM_FIELD -> onSearchQueryChanged(fromLocation.text)
            null -> { /* Nothing should happen in this case */ }
        }
    }

    fun onFromTextChanged(fromText: String) {
        // Typing drops any resolved location, so no route is calculated until a result or the
        // current position is picked again.
        fromLocation = LocationWithText(text = fromText, location = null)
        applyStateUpdate {
            copy(fromText = fromText)
        }
        onSearchQueryChanged(fromText)
    }

    fun onFromFieldFocused() {
        // Re-searching only on a real focus change keeps the results when the same field reports
        // focus twice.
        if (focusedField != DirectionField.FROM_FIELD) {
            focusedField = DirectionField.FROM_FIELD
            onSearchQueryChanged(fromLocation.text)
        }
    }

    fun onToTextChanged(toText: String) {
        toLocation = LocationWithText(text = toText, location = null)
        applyStateUpdate {
            copy(toText = toText)
        }
        onSearchQueryChanged(toText)
    }

    fun onToFieldFocused() {
        if (focusedField != DirectionField.TO_FIELD) {
            focusedField = DirectionField.TO_FIELD
            onSearchQueryChanged(toLocation.text)
        }
    }

    private fun onSearchQueryChanged(query: String) {
        // A blank query shows the current-location option, or Idle without permission, instead of
        // searching.
        if (query.isBlank()) {
            applyStateUpdate {
                copy(results = buildPositionOption())
            }
        } else {
            addDisposable(
                subscribeTo(searchUseCase.searchLocations(query, SEARCH_LIMIT, venue?.bounds)) {
                    applyStateUpdate {
                        copy(
                            results = if (it.isEmpty()) {
                                RouteState.Results(emptyList())
                            } else {
                                RouteState.Results(
                                    it.map { result ->
                                        RouteListItem.SearchLocationWrapper(result)
                                    },
                                )
                            },
                        )
                    }
                },
            )
        }
    }

    fun onLocationSelected(locationId: String) {
        // An id the repository does not know is ignored, and nothing changes.
        val location = quadaRixRepository.getLocation(locationId) ?: return
        updateLocation(LocationWithText(location.name, RouteLocation(location.point, location.name)))
    }

    fun useCurrentLocation() {
        val currentLocationTitle = stringResourceProvider.getString(R.string.current_location)
        // Without a current point, the elvis return exits before updateLocation, so neither the
        // field nor the route changes.
        updateLocation(
            LocationWithText(
                currentLocationTitle,
                RouteLocation(userPositionRepository.currentPoint() ?: return, currentLocationTitle),
            ),
        )
    }

    private fun updateLocation(newLocationWithText: LocationWithText) {
        // The selection lands in the focused field. With no focus nothing is stored, yet the route
        // check below still runs on the existing pair.
        when (focusedField) {
            DirectionField.TO_FIELD -> {
                toLocation = newLocationWithText
                applyStateUpdate {
                    copy(toText = newLocationWithText.text)
                }
            }
            DirectionField.FROM_FIELD -> {
                fromLocation = newLocationWithText
                applyStateUpdate {
                    copy(fromText = newLocationWithText.text)
                }
            }
            null -> { /* Nothing should happen in this case */ }
        }
        // Example: To was pre-filled from initData, and the user focuses From and picks a result.
        // Both locations are now non-null, so the route request starts.
        calculateRoute(fromLocation.location, toLocation.location)
    }

    private fun calculateRoute(startPoint: RouteLocation?, endPoint: RouteLocation?) {
        if (startPoint == null || endPoint == null) {
            return
        }
        // The progress snackbar is sent before the request, so it appears even when the route
        // fails at once.
        pendingEffects.send(DirectionsPickerEvent.ShowSnackBar(R.string.calculating_route))

        // avoidStairs is read from the checkbox state at request time. On success, the endpoints
        // passed in are reported, not the current fields, which may have changed meanwhile.
        addDisposable(
            getRouteUseCase.getRoute(startPoint.point, endPoint.point, avoidStairs = state.checked).subscribeBy(
                onError = {
                    val internetErrorCodes: Set<Int> = setOf(3006, 3002)
                    pendingEffects.send(
                        DirectionsPickerEvent.ShowSnackBar(
                            if (it is RouteException && internetErrorCodes.contains(it.error.code)) {
                                // Only a RouteException whose code is in the set above gets this
                                // message; every other failure, whatever its type, gets the
                                // generic route error.
                                R.string.route_no_internet_error
                            } else {
                                R.string.route_error
                            },
                        ),
                    )
                },
                onSuccess = {
                    pendingEffects.send(
                        DirectionsPickerEvent.ShowRoute(
                            fromLocation = startPoint,
                            toLocation = endPoint,
                            it,
                        ),
                    )
                },
            ),
        )
    }

    /**
     * Offers the current-location item only when location permission is granted.
     */
    private fun buildPositionOption(): RouteState =
        if (userPositionRepository.hasLocationPermission()) {
            RouteState.Results(listOf(RouteListItem.MyLocationItem))
        } else {
            RouteState.Idle
        }

    /**
     * Applies the change to the latest state and publishes it at once, so successive updates in
     * one call build on each other.
     */
    private fun applyStateUpdate(function: DirectionsPickerState.() -> DirectionsPickerState) {
        setStateImmediate(state.function())
    }

    private fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        disposable.addDisposable()
    }

    /**
     * Dagger supplies every constructor dependency except initData, which the caller passes to
     * create.
     */
    @AssistedFactory
    interface Factory {
        fun create(initData: DirectionsInitData): DirectionsPickerViewModel
    }

    private companion object {
        /**
         * Upper bound on results requested per search query.
         */
        private const val SEARCH_LIMIT = 15
    }
}
