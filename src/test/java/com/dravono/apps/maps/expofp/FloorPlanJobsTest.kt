package com.dravono.apps.maps.expofp

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment
import com.dravono.apps.maps.PermissionDialogs.Answer
import com.dravono.apps.maps.PermissionDialogs.answer
import com.dravono.apps.maps.PermissionDialogs.awaitTrue
import com.dravono.apps.maps.PermissionDialogs.find
import com.dravono.apps.maps.PermissionDialogs.texts
import com.dravono.standin.BackendStandIn
import com.expofp.fplan.FplanView
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.mapparameters.FocusPlace
import com.valsafen.android.internal.mapparameters.MapParameters
import com.valsafen.android.internal.position.PositionProvider
import net.pelvevik.android.core.d
import java.nio.file.Files
import java.time.Duration
import java.time.Instant
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The floor plan: an exhibitor's booth highlighted, during the event the positioning permissions asked in order, and
 * from the event home one's own position from the positioning SDK.
 */
@RunWith(RobolectricTestRunner::class)
class FloorPlanJobsTest {
    /**
     * signIn creates this backend for each test; it stays null until then, so tearDown closes it
     * only if a test got that far.
     */
    private var backend: BackendStandIn? = null
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        closeScreens(started)
        d.install(null)
        backend?.close()
        System.clearProperty("dravono.apiUrl")
    }

    /** The stand-in backend with the seed user signed in; [inProgress] moves event-1 to today. */
    private fun signIn(inProgress: Boolean, edit: (JSONObject) -> Unit = {}) {
        // The seed is read from stubs/backend-seed.json relative to the working directory, and
        // [edit] changes it before the time shift.
        val seed = JSONObject(String(Files.readAllBytes(java.nio.file.Paths.get("stubs", "backend-seed.json")))).also(edit)
        if (inProgress) {
            val event = seed.getJSONArray("events").getJSONObject(0)
            // The event begins one hour ago and ends in one day, so the current time lies inside
            // it.
            event.put("beginsAt", Instant.now().minus(Duration.ofHours(1)).toString())
            event.put("endsAt", Instant.now().plus(Duration.ofDays(1)).toString())
        }
        val file = Files.createTempFile("seed", ".json").also { Files.write(it, seed.toString().toByteArray()) }
        val backend = BackendStandIn.start(file).also { backend = it }
        System.setProperty("dravono.apiUrl", backend.url())
        signInSeedUser(backend, app.S1() as AppComponent)
    }

    private fun open(): Activity {
        // Builds parameters for event-1 focused on booth Hall A, 12, with its plan served under
        // the backend's /plans/event-1 and a position provider made of app key, backend URL and
        // user.
        val parameters = MapParameters(
            MapParameters.Event("event-1", "Tech Summit", FocusPlace.BoothPlace("Hall A, 12")),
            backend!!.url() + "/plans/event-1",
            PositionProvider.Provider("app-key", backend!!.url(), "user-1"),
        )
        return Robolectric.buildActivity(ExpoFpMapActivity::class.java, ExpoFpMapActivity.createIntent(app, parameters)).setup().get()
    }

    private fun Activity.plan() = window.decorView.find(FplanView::class.java)
    private fun Activity.state() = ViewModelProvider(this as androidx.activity.ComponentActivity)[ExpoFpMapViewModel::class.java].uiState.value

    @Test
    fun theExhibitorsBoothIsHighlightedOnTheFloorPlan() {
        signIn(inProgress = false)
        val activity = open()
        // Waits for a default Success state and for the booth in the plan's text; that text is the
        // plan URL with the booth on a second line.
        awaitTrue("the loaded plan") { activity.state() == PositioningConfigState.Success() && activity.plan()?.text?.contains("Hall A, 12") == true }
        assertEquals(backend!!.url() + "/plans/event-1\nHall A, 12", activity.plan()!!.text.toString())
        assertTrue("no permissions outside the event's days", texts().isEmpty())
        assertNull("no positioning outside the event's days", component.pelveVikManager.config)
    }

    @Test
    fun duringTheEventPositioningAsksLocationBluetoothAndMotionInOrder() {
        signIn(inProgress = true)
        val activity = open()
        awaitTrue("the positioning config") { (activity.state() as? PositioningConfigState.Success)?.positioningSystemConfig != null }
        val config = (activity.state() as PositioningConfigState.Success).positioningSystemConfig!!.pelveVikInitialConfig!!
        // The initial config takes the app key and user from the map parameters and the event from
        // the event id.
        assertEquals(listOf("app-key", "user-1", "event-1"), listOf(config.appKey, config.userId, config.eventId))

        // filterNotNull drops the null that Not now returns. Refuse still yields the motion
        // permission, because the system was asked and refused.
        val asked = listOf(
            answer(activity, R.string.permission_location_title, Answer.ALLOW),
            answer(activity, R.string.permission_bluetooth_title, Answer.NOT_NOW),
            answer(activity, R.string.permission_motion_title, Answer.REFUSE),
        ).filterNotNull()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION), asked)
        awaitTrue("the flow's end") { (activity.state() as PositioningConfigState.Success).showPermissionsFlow == null }
        assertTrue(texts().isEmpty())
    }

    @Test
    fun theEventHomesFloorPlanShowsOnesPositionFromThePositioningSdkUntilLeft() {
        // Gives the first event home's first view the ExpoFP maps provider and a positioning
        // configuration, so the home offers a venue map with positioning.
        signIn(inProgress = true) { seed ->
            val view = seed.getJSONArray("eventHomes").getJSONObject(0).getJSONArray("views").getJSONObject(0)
            view.put("eventMapsProvider", JSONObject("{\"__typename\": \"Core_EventMapsProviderExpoFP\", \"mapsUrl\": \"https://plan.example.com/summit\"}"))
            view.put("positioningProvider", JSONObject("{\"__typename\": \"Core_PelveVikConfiguration\", \"appKey\": \"app-key\", \"token\": \"t\", \"secret\": \"s\"}"))
        }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        started += Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Half a second of main-looper time lets the splash screen start its next activity, and
        // that activity's intent is used to build the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { started += it }.get()
        val home = { main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<HomeTabDecisionMakerFragment>().single() }
        // Lays the list out 19200 px tall so that its rows exist as children and can be read. A
        // row that is not a TextView makes the cast throw.
        fun rows(id: Int): List<TextView> = home().shownFragment!!.requireView().findViewById<RecyclerView>(id)!!.run {
            measure(0, 0)
            layout(0, 0, 1080, 19200)
            (0 until childCount).map { getChildAt(it) as TextView }
        }
        fun open(id: Int, text: String) {
            // rows throws while the home's shown fragment or its list is not there yet.
            // runCatching turns that into no rows, so the wait simply tries again.
            awaitTrue(text) { runCatching { rows(id) }.getOrNull().orEmpty().any { text in it.text } }
            rows(id).first { text in it.text }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Taps community, then the event, then its venue map. Each tap starts the next screen, and
        // the last one leaves the plan's intent as the next started activity.
        open(R.id.recyclerView, "Tech community")
        open(R.id.eventsList, "Tech Summit")
        open(R.id.recyclerView, "Venue map")

        val plan = Robolectric.buildActivity(ExpoFpMapActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        awaitTrue("the positioning SDK started") { d.w()?.u()?.let { it.t() && it.u() } == true }
        assertEquals(listOf("app-key", "user-1", "event-1"), component.pelveVikManager.config!!.let { listOf(it.appKey, it.userId, it.eventId) })
        d.w()!!.u().reportPosition(12.5, 40.0, "1")
        // The plan text is the maps URL on one line, then the floor and the two reported numbers
        // in the order given.
        assertEquals("https://plan.example.com/summit\n1 12.5,40.0", plan.get().plan()!!.text.toString())

        // Taking the plan screen through its full teardown clears the positioning manager's
        // config.
        plan.pause().stop().destroy()
        assertNull(component.pelveVikManager.config)
        assertFalse(d.w()!!.u().t())
    }
}
