package com.dravono.apps.maps.expofp

import android.Manifest
import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.signInSeedUser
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
import java.nio.file.Files
import java.time.Duration
import java.time.Instant
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The floor plan: an exhibitor's booth highlighted, and during the event the positioning permissions asked in order. */
@RunWith(RobolectricTestRunner::class)
class FloorPlanJobsTest {
    private var backend: BackendStandIn? = null
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp

    @After
    fun tearDown() {
        backend?.close()
        System.clearProperty("dravono.apiUrl")
    }

    /** The stand-in backend with the seed user signed in; [inProgress] moves event-1 to today. */
    private fun signIn(inProgress: Boolean) {
        val seed = JSONObject(String(Files.readAllBytes(java.nio.file.Paths.get("stubs", "backend-seed.json"))))
        if (inProgress) {
            val event = seed.getJSONArray("events").getJSONObject(0)
            event.put("beginsAt", Instant.now().minus(Duration.ofHours(1)).toString())
            event.put("endsAt", Instant.now().plus(Duration.ofDays(1)).toString())
        }
        val file = Files.createTempFile("seed", ".json").also { Files.write(it, seed.toString().toByteArray()) }
        val backend = BackendStandIn.start(file).also { backend = it }
        System.setProperty("dravono.apiUrl", backend.url())
        signInSeedUser(backend, app.S1() as AppComponent)
    }

    private fun open(): Activity {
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
        awaitTrue("the loaded plan") { activity.state() == PositioningConfigState.Success() && activity.plan()?.text?.contains("Hall A, 12") == true }
        assertEquals(backend!!.url() + "/plans/event-1\nHall A, 12", activity.plan()!!.text.toString())
        assertTrue("no permissions outside the event's days", texts().isEmpty())
    }

    @Test
    fun duringTheEventPositioningAsksLocationBluetoothAndMotionInOrder() {
        signIn(inProgress = true)
        val activity = open()
        awaitTrue("the positioning config") { (activity.state() as? PositioningConfigState.Success)?.positioningSystemConfig != null }
        val config = (activity.state() as PositioningConfigState.Success).positioningSystemConfig!!.pelveVikInitialConfig!!
        assertEquals(listOf("app-key", "user-1", "event-1"), listOf(config.appKey, config.userId, config.eventId))

        val asked = listOf(
            answer(activity, R.string.permission_location_title, Answer.ALLOW),
            answer(activity, R.string.permission_bluetooth_title, Answer.NOT_NOW),
            answer(activity, R.string.permission_motion_title, Answer.REFUSE),
        ).filterNotNull()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION), asked)
        awaitTrue("the flow's end") { (activity.state() as PositioningConfigState.Success).showPermissionsFlow == null }
        assertTrue(texts().isEmpty())
    }
}
