/*
 * Drives a directions screen: it holds a from and a to location, runs repository searches as the
 * user types or focuses a field, and emits a route once both locations have a map point. Text
 * edits and focus changes go through search, which sets the status. Booth selections go through
 * updateLocation into whichever field has focus, then emitRouteIfReady. Every change rewrites
 * mutableState through updateState or updateFields, and the UI sees it read-only as state.
 */
package com.valsafen.android.internal.directions

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.toImmutableList
import androidx.lifecycle.ViewModel
import com.valsafen.android.internal.mapdata.DirectionsRepository

@HiltViewModel(assistedFactory = DirectionsViewModel.Factory::class)
class DirectionsViewModel @AssistedInject constructor (
    @Assisted
    val initData: DirectionsInitData,
    private val repository: DirectionsRepository,
    private val uiConverter: DirectionsUiConverter,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(initData: DirectionsInitData): DirectionsViewModel
    }

    private val mutableState: MutableStateFlow<DirectionsState>
    /**
     * Stays null until a field is focused; while null, selections are not written to either field
     * and swapLocations runs no search.
     */
    private var currentFocus: DirectionsField? = null

    /**
     * Each location pairs the shown text with an optional point; a route needs both points
     * non-null.
     */
    private var fromLocation: LocationWithText
    private var toLocation: LocationWithText
    val state: StateFlow<DirectionsState>

    init {
        val fields = DirectionsFields("", "", false)
        val status = SearchStatus.Idle
        // The flow gets a placeholder value here and is overwritten at the end of init, once the
        // destination has been looked up.
        mutableState = MutableStateFlow(DirectionsState(fields = fields, status = status))
        state = mutableState.asStateFlow()
        // Init toLocation field from the destination passed in the init data.
        fromLocation = LocationWithText()
        toLocation = LocationWithText()
        // If the destination does not resolve, toLocation keeps its default and no route can come
        // from it alone.
        val destinationPoint = resolveDestination(initData.destination)
        if (destinationPoint != null) {
            val text = destinationPoint.name
            toLocation = LocationWithText(text, destinationPoint)
        }
        val toText = toLocation.text
        val fromText = fromLocation.text
        val initialFields = DirectionsFields(fromText, toText, false)
        mutableState.value = DirectionsState(fields = initialFields, status = status)
    }

    /**
     * Swaps points as well as text; focus stays on the same field, so the search is rerun for the
     * text now shown there. The route in state is left unchanged.
     */
    fun swapLocations() {
        val oldToLocation = toLocation
        toLocation = fromLocation
        fromLocation = oldToLocation
        updateFields { fields ->
            fields.copy(
                toText = toLocation.text,
                fromText = fromLocation.text,
            )
        }
        when (currentFocus) {
            DirectionsField.TO_FIELD -> search(toLocation.text)
            DirectionsField.FROM_FIELD -> search(fromLocation.text)
            null -> {
            }
        }
    }

    fun onFromTextChanged(fromText: String) {
        // Typing replaces the location with a null point, dropping any earlier selection until a
        // new one is made.
        fromLocation = LocationWithText(fromText, null)
        updateFields { it.copy(fromText = fromText) }
        search(fromText)
    }

    fun onFromFieldFocused() {
        val previousFocus = currentFocus
        val newFocus = DirectionsField.FROM_FIELD
        // Refocusing the same field repeats no search; switching fields searches the newly focused
        // field's current text.
        if (previousFocus != newFocus) {
            this.currentFocus = newFocus
            search(fromLocation.text)
        }
    }

    fun onToTextChanged(toText: String) {
        toLocation = LocationWithText(toText, null)
        updateFields { it.copy(toText = toText) }
        search(toText)
    }

    fun onToFieldFocused() {
        val previousFocus = currentFocus
        val newFocus = DirectionsField.TO_FIELD
        if (previousFocus != newFocus) {
            this.currentFocus = newFocus
            search(toLocation.text)
        }
    }

    /**
     * Only the field flag changes; a route already in state keeps the flag it was built with.
     */
    fun onCheckedChanged(checked: Boolean) {
        updateState { state ->
            state.copy(fields = state.fields.copy(isAvoidStairs = checked))
        }
    }

    fun onBoothSelected(boothId: Int) {
        // An unknown booth id returns without changing anything.
        val booth = repository.getBooth(boothId) ?: return
        updateLocation(LocationWithText(booth.name, booth))
    }

    fun onExhibitorBoothSelected(exhibitorId: Int, boothId: Int) {
        val location = findBoothLocation(exhibitorId, boothId) ?: return
        updateLocation(location)
    }

    private fun search(query: String) {
        // Blank queries such as "  " set Idle without asking the repository. Otherwise 0
        // exhibitors and 0 booths give NoResults, while 0 exhibitors and 2 booths give Results.
        if (query.isBlank()) {
            updateState { it.copy(status = SearchStatus.Idle) }
        } else {
            val results = repository.search(query)
            updateState {
                it.copy(
                    status = if (results.exhibitors.isEmpty() && results.booths.isEmpty()) {
                        SearchStatus.NoResults
                    } else {
                        SearchStatus.Results(uiConverter.convert(results).toImmutableList())
                    },
                )
            }
        }
    }

    private fun updateLocation(newLocationWithText: LocationWithText) {
        // With no focused field the selection is dropped, but the route check below still runs on
        // the existing points.
        when (currentFocus) {
            DirectionsField.TO_FIELD -> {
                toLocation = newLocationWithText
                updateFields { it.copy(toText = newLocationWithText.text) }
            }
            DirectionsField.FROM_FIELD -> {
                fromLocation = newLocationWithText
                updateFields { it.copy(fromText = newLocationWithText.text) }
            }
            null -> {
            }
        }
        emitRouteIfReady(fromLocation.point, toLocation.point)
    }

    private fun findBoothLocation(exhibitorId: Int, boothId: Int): LocationWithText? {
        val exhibitorBooth = repository.getExhibitorBooth(exhibitorId, boothId) ?: return null
        // Exhibitor "North" at booth "B12" is shown as "North - B12".
        return LocationWithText(exhibitorBooth.exhibitorName + " - " + exhibitorBooth.name, exhibitorBooth)
    }

    private fun emitRouteIfReady(startPoint: MapPoint?, endPoint: MapPoint?) {
        if (startPoint != null && endPoint != null) {
            // Built from the point names and the avoid-stairs flag at the moment of selection.
            updateState { it.copy(route = Route(startPoint.name, endPoint.name, it.fields.isAvoidStairs)) }
        }
    }

    /**
     * Each destination kind maps to its own repository lookup, and any lookup may return null.
     */
    private fun resolveDestination(destination: Destination): MapPoint? =
        when (destination) {
            is Destination.ById.Exhibitor -> repository.getExhibitor(destination.id)
            is Destination.ById.Booth -> repository.getBooth(destination.id)
            is Destination.ExhibitorBooth -> repository.findPoint(destination.exhibitorId, destination.boothId)
        }

    /**
     * The value is read and then replaced in one step, so fields, status and route not touched by
     * update carry over.
     */
    private fun updateState(update: (DirectionsState) -> DirectionsState) {
        mutableState.value = update(mutableState.value)
    }

    private fun updateFields(update: (DirectionsFields) -> DirectionsFields) {
        mutableState.value = mutableState.value.copy(fields = update(mutableState.value.fields))
    }
}
