package com.dravono.apps.maps.route

import android.Manifest
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.maps.R
import com.dravono.standin.BackendStandIn
import com.quadarix.core.QuadaRix
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.directions.DirectionsInitData
import com.valsafen.android.internal.maplogic.LocationSearch
import com.valsafen.android.internal.maplogic.LocationTextGenerator
import com.valsafen.android.internal.maplogic.QuadaRixRepository
import com.valsafen.android.internal.position.UserPositionRepository
import com.valsafen.android.internal.resources.StringResourceProvider
import com.valsafen.android.internal.routing.GetRouteUseCase
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The directions picker's rules: a start found by search, the route's legs in walking order, and a route that cannot be had. */
@RunWith(RobolectricTestRunner::class)
internal class DirectionsRulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp

    @Before
    fun loadVenue() {
        // The latch waits up to 10 s for the load's callback, and the assert fails the setup if
        // the callback does not come. The backend is closed right after, so the tests run only on
        // what was loaded.
        BackendStandIn.start().use { backend ->
            System.setProperty("quadarix.url", backend.url())
            val loaded = CountDownLatch(1)
            QuadaRix.load("venue-key-1") { loaded.countDown() }
            assertTrue(loaded.await(10, TimeUnit.SECONDS))
            System.clearProperty("quadarix.url")
        }
    }

    private fun picker(destinationId: String): Pair<DirectionsPickerViewModel, List<DirectionsPickerEvent>> {
        // One repository serves both the location search and the view model.
        val repository = QuadaRixRepository()
        val viewModel = DirectionsPickerViewModel(
            (app.S1() as AppComponent).screenDependencies,
            DirectionsInitData(destinationId, "venue-1"),
            LocationSearch(repository, LocationTextGenerator()),
            repository,
            GetRouteUseCase(),
            UserPositionRepository(app),
            StringResourceProvider(app),
        )
        val effects = mutableListOf<DirectionsPickerEvent>()
        // Events are appended as they are emitted, so the indices below follow emission order.
        viewModel.effects.observeForever { effects += it }
        return viewModel to effects
    }

    @Test
    fun routeFromAFoundStartChangesFloorOnTheShortestWay() {
        val (picker, effects) = picker("loc-cafe")
        assertEquals("Cafe", picker.state.toText)

        picker.onFromFieldFocused()
        // The lower-case query finds the booth, and because the from field has focus, the
        // selection below fills the start.
        picker.onFromTextChanged("hall a")
        val found = (picker.state.results as RouteState.Results).results
        assertEquals(listOf("Hall A, 12"), found.map { (it as RouteListItem.SearchLocationWrapper).searchLocation.locationName })
        picker.onLocationSelected("loc-a12")

        assertEquals("Hall A, 12", picker.state.fromText)
        assertEquals(DirectionsPickerEvent.ShowSnackBar(R.string.calculating_route), effects[0])
        val shown = effects[1] as DirectionsPickerEvent.ShowRoute
        assertEquals(listOf("Hall A, 12", "Cafe"), listOf(shown.fromLocation.name, shown.toLocation.name))
        // One leg a floor, from the start's floor to the destination's, through the stairs (the
        // elevator lies off the way).
        val legs = shown.route.legs
        assertEquals(listOf(0, 1), legs.map { it.floorIndex })
        // The first leg ends where the second starts, at latitude 48.8328, where the route changes
        // floor.
        assertEquals(listOf(48.8321, 48.8328, 48.8328), listOf(legs[0].startPoint.latLng.lat, legs[0].endPoint.latLng.lat, legs[1].startPoint.latLng.lat))
        assertEquals(48.8330, legs[1].endPoint.latLng.lat, 0.0)
    }

    @Test
    fun aSearchWithNoMatchListsNothingAndTheCurrentLocationWithoutAFixIsNotTaken() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val (picker, effects) = picker("loc-cafe")
        picker.onFromFieldFocused()
        picker.onFromTextChanged("zzz")
        assertEquals(RouteState.Results(emptyList()), picker.state.results)

        // With location permission granted above, an emptied start lists only the current location
        // item.
        picker.onFromTextChanged("")
        assertEquals(RouteState.Results(listOf(RouteListItem.MyLocationItem)), picker.state.results)
        // Without a position fix, taking the current location leaves the start empty and emits no
        // event.
        picker.useCurrentLocation()
        assertEquals("", picker.state.fromText)
        assertTrue(effects.isEmpty())
    }

    @Test
    fun swappedEndsAndAFloorNoConnectorServesGiveNoRoute() {
        val (picker, effects) = picker("loc-gallery")
        picker.onToFieldFocused()
        // Swapping while the to field has focus moves Gallery to the start and leaves the
        // destination empty; the selection below then fills it.
        picker.swapLocations()
        assertEquals(listOf("Gallery", ""), listOf(picker.state.fromText, picker.state.toText))
        picker.onLocationSelected("loc-a12")

        assertEquals("Hall A, 12", picker.state.toText)
        // The route is still attempted, but the venue gives none between the two places, so the
        // error snackbar follows the calculating one.
        assertEquals(
            listOf(DirectionsPickerEvent.ShowSnackBar(R.string.calculating_route), DirectionsPickerEvent.ShowSnackBar(R.string.route_error)),
            effects,
        )
    }
}
