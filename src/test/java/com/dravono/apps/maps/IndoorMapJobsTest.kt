package com.dravono.apps.maps

import android.Manifest
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.signInSeedUser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.maps.MapView
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.mapparams.MapParameters
import com.valsafen.android.internal.t20.d
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The indoor map as the app opens it with an event's map parameters: floors, a picked floor, a searched place, a booth's exhibitor. */
@RunWith(RobolectricTestRunner::class)
class IndoorMapJobsTest {
    @get:Rule
    val running = RunningBackend()
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        System.setProperty("quadarix.url", running.backend.url())
        signInSeedUser(running.backend, app.S1() as AppComponent)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        closeScreens(started)
        net.pelvevik.android.core.d.install(null)
        System.clearProperty("quadarix.url")
    }

    private fun open(highlight: d?): MapIndoorsActivity {
        val parameters = MapParameters("event-1", "venue-1", "venue-key-1", MapParameters.Header("Venue map", "Venue map"), highlight)
        val controller = Robolectric.buildActivity(MapIndoorsActivity::class.java, MapIndoorsActivity.createIntent(app, parameters))
        started += controller
        return controller.setup().get()
    }

    /** The details' lookups wait a moment on the main thread's clock, which the test moves on. */
    private fun stepClock() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun MapIndoorsActivity.state() = ViewModelProvider(this)[MapViewModel::class.java].state

    private fun MapIndoorsActivity.floorButton(name: String): Button {
        val mapView = findViewById<MapView>(R.id.mapView)!!
        val selector = mapView.getChildAt(0) as android.view.ViewGroup
        return (0 until selector.childCount).map { selector.getChildAt(it) as Button }.single { it.text == name }
    }

    private fun MapIndoorsActivity.sheetTitle(): String = findViewById<TextView>(R.id.placeTitle)!!.text.toString()

    /** The map on booth Hall A, 12, its sheet's directions button pressed. */
    private fun openBoothDirections(): MapIndoorsActivity {
        val map = open(d.c("Hall A, 12"))
        awaitTrue("the booth's exhibitor", ::stepClock) { map.sheetTitle() == "Acme Robotics" }
        map.findViewById<android.view.View>(R.id.actionsIncluded)!!.findViewById<Button>(R.id.buttonBackground)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return map
    }

    /** The one location that the picker finds for the start [query], its row laid out. */
    private fun MapIndoorsActivity.onlyFoundStart(query: String): android.view.View {
        val from = findViewById<EditText>(R.id.fromEditText)!!
        from.requestFocus()
        from.setText(query)
        val rows = findViewById<RecyclerView>(R.id.directionsResults)!!
        awaitTrue("the found start", ::stepClock) { rows.adapter!!.itemCount == 1 }
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        return rows.getChildAt(0)
    }

    @Test
    fun opensOnTheBoothWithItsExhibitorThenPicksAFloorAndSearches() {
        val map = open(d.c("Hall A, 12"))

        // The venue loads: the floors from the store, the booth's floor shown, its exhibitor in the sheet.
        awaitTrue("the booth's exhibitor", ::stepClock) { map.sheetTitle() == "Acme Robotics" }
        val loaded = map.state() as MapState.Loaded
        assertEquals(0, loaded.selectedFloorIndex)
        assertEquals("Level Ground floor", map.findViewById<TextView>(R.id.placeSubtitle)!!.text.toString())
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(map.findViewById<android.view.View>(R.id.bottomSheet)!!).state)

        // Picking the other floor on the map's floor selector.
        map.floorButton("1").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, (map.state() as MapState.Loaded).selectedFloorIndex)

        // Searching from the toolbar: the cafe is found and opens as a plain place with its floor.
        val toolbar = map.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarView)!!
        toolbar.menu.performIdentifierAction(R.id.p1, 0)
        (toolbar.menu.findItem(R.id.p1).actionView as SearchView).setQuery("coffee", false)
        val results = map.findViewById<RecyclerView>(R.id.recyclerView)!!
        awaitTrue("the search results", ::stepClock) { results.adapter!!.itemCount == 1 }
        results.measure(0, 0)
        results.layout(0, 0, 1080, 1920)
        results.getChildAt(0).performClick()
        awaitTrue("the cafe's sheet", ::stepClock) { map.sheetTitle() == "Cafe" }
        assertEquals("Level 1", map.findViewById<TextView>(R.id.placeSubtitle)!!.text.toString())
    }

    @Test
    fun directionsFromTheBoothSheetListFoundStartsAndShowTheRoute() {
        val map = openBoothDirections()

        // The picker opens on the booth; a start typed in the from field lists the found locations.
        val to = map.findViewById<EditText>(R.id.toEditText)!!
        assertEquals("Hall A, 12", to.text.toString())
        val row = map.onlyFoundStart("coffee")
        assertEquals(listOf("Cafe", "Food • Coffee"), listOf(R.id.locationName, R.id.locationAliases).map { row.findViewById<TextView>(it)!!.text.toString() })
        row.performClick()

        // The route from the cafe to the booth shows on the map, a step a floor, the picker closed.
        awaitTrue("the route", ::stepClock) { map.findViewById<android.view.View>(R.id.directionsIncluded)!!.isShown }
        assertEquals("Cafe → Hall A, 12", map.findViewById<TextView>(R.id.routeTitle)!!.text.toString())
        assertEquals("Level 1: ${map.getString(R.string.route_change_floor)}", map.findViewById<TextView>(R.id.stepText)!!.text.toString())
        assertEquals(null, map.findViewById<EditText>(R.id.fromEditText))
    }

    @Test
    fun avoidingStairsRoutesThroughTheElevator() {
        val map = openBoothDirections()
        map.findViewById<android.widget.CheckBox>(R.id.avoidStairsCheckBox)!!.performClick()
        map.onlyFoundStart("coffee").performClick()

        // The cafe's floor is left by the elevator, not by the nearer stairs.
        awaitTrue("the route", ::stepClock) { (map.state() as MapState.Loaded).route != null }
        val change = (map.state() as MapState.Loaded).route!!.route.legs.first().endPoint.latLng
        assertEquals(listOf(48.8318, 2.2855), listOf(change.lat, change.lng))
    }

    @Test
    fun aPositionFromThePositioningSdkShowsLocateMeCentresOnItAndCurrentLocationRoutesFromIt() {
        val component = app.S1() as AppComponent
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        // Tech Summit's home fetched, its venue map opened on Main hall as the app opens it.
        component.eventsRepository.g("event-1", null).blockingFirst()
        val intent = component.navigator.placeOnMapIntent(app, "event-1", com.dravono.apps.feature.myvisits.meet.Place("place-main-hall", "Main hall"))
        val map = Robolectric.buildActivity(MapIndoorsActivity::class.java, intent).also { started += it }.setup().get()
        awaitTrue("Main hall's sheet", ::stepClock) { map.sheetTitle() == "Main hall" }
        awaitTrue("the positioning SDK started", ::stepClock) { net.pelvevik.android.core.d.w()?.u()?.let { it.t() && it.u() } == true }

        // The SDK reports a position on floor 1: the user's marker shows there.
        net.pelvevik.android.core.d.w()!!.u().reportPosition(2.2858, 48.8320, "1")
        awaitTrue("the user's position", ::stepClock) { (map.state() as MapState.Loaded).locationStatus == MapLocationState.Found }
        val marker = com.quadarix.core.QuadaRix.getPositionProvider()!!.latestPosition
        assertEquals(listOf<Any>(48.8320, 2.2858, 1), listOf(marker.latLng.lat, marker.latLng.lng, marker.floorIndex))

        // Locate me centres the map on it, on its floor.
        map.findViewById<android.view.View>(R.id.locationButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val centre = map.findViewById<MapView>(R.id.mapView)!!.getMapboxMap().cameraState.center!!
        assertEquals(listOf(48.8320, 2.2858), listOf(centre.latitude(), centre.longitude()))
        assertEquals(true, map.floorButton("1").isSelected)

        // From Main hall's sheet, the picker's Current location (its empty start's one row) routes from it.
        map.findViewById<android.view.View>(R.id.actionsIncluded)!!.findViewById<Button>(R.id.buttonBackground)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        map.onlyFoundStart("").performClick()
        awaitTrue("the route", ::stepClock) { map.findViewById<android.view.View>(R.id.directionsIncluded)!!.isShown }
        assertEquals("${map.getString(R.string.current_location)} → Main hall", map.findViewById<TextView>(R.id.routeTitle)!!.text.toString())
    }
}
