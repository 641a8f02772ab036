/*
 * Checks, under Robolectric with a running backend, which activity the navigator's eventViewIntent
 * picks for each event view type, and what map parameters it packs into the intent. It also checks
 * that placeOnMapIntent aims at the venue map of the event's maps view. The first test needs no
 * sign-in, because it builds every view itself and passes it straight to the navigator. The second
 * test signs in the seed user and loads event-1 first, because the place's map comes from the
 * event's own maps view.
 */
package com.dravono.apps.feature.community

import android.content.Intent
import android.graphics.Color
import androidx.core.content.IntentCompat
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.conversation.list.ConversationsActivity
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.items.list.ProductsActivity
import com.dravono.apps.feature.myvisits.MyVisitsActivity
import com.dravono.apps.feature.myvisits.meet.Place
import com.dravono.apps.feature.people.list.PeopleListActivity
import com.dravono.apps.feature.sessions.list.ProgramListActivity
import com.dravono.apps.maps.MapIndoorsActivity
import com.dravono.apps.maps.expofp.ExpoFpMapActivity
import com.valsafen.android.internal.c90.n
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.mapparams.MapParameters
import com.valsafen.android.internal.t20.d
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screen that each kind of event view opens, and the map that an exhibitor's place opens. */
@RunWith(RobolectricTestRunner::class)
class EventViewScreensTest {
    /**
     * The rule provides the backend that the second test signs in against.
     */
    @get:Rule
    val running = RunningBackend()
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    /**
     * Being a getter, this reads the application's component anew on each access instead of
     * keeping one from construction.
     */
    private val component get() = app.S1() as AppComponent

    /**
     * Reads the parcelable stored under "mapParameters"; the result is null when the intent has no
     * such extra.
     */
    private fun Intent.mapParameters() = IntentCompat.getParcelableExtra(this, "mapParameters", MapParameters::class.java)

    @Test
    fun eachKindOfViewOpensItsOwnScreenAndAKindWithoutOneNone() {
        // A maps view with venue id, key, three zoom values, 15f and no link, so it takes the
        // venue-map branch.
        val venue = n.Maps("venue-1", "venue-key-1", MapParameters.ZoomLevels(18.5, 16.0, 21.0), 15f, null)
        // Every call uses the same view id, title and shortcut label, so only the type and maps
        // differ between results; the navigator may return null, which the last asserts rely on.
        fun open(type: String, maps: n.Maps? = null) =
            component.navigator.eventViewIntent(app, "event-1", "Tech Summit", n("view-x", type, "Shortcut", null, maps), "Shortcut", Color.BLUE)

        // The two lists are compared in order, so the i-th type must open the i-th class; the
        // second maps view has only a link and must open ExpoFpMapActivity instead of
        // MapIndoorsActivity.
        assertEquals(
            listOf(
                MapIndoorsActivity::class.java, ExpoFpMapActivity::class.java, ProgramListActivity::class.java, ExhibitorsActivity::class.java,
                PeopleListActivity::class.java, ProductsActivity::class.java, MyVisitsActivity::class.java, ConversationsActivity::class.java,
            ).map { it.name },
            listOf(
                open("Core_EventMapsView", venue), open("Core_EventMapsView", n.Maps(null, null, null, null, "https://plan.example.com/summit")),
                open("Core_EventPlanningListView"), open("Core_EventExhibitorListView"), open("Core_EventPeopleListView"),
                open("Core_EventProductListView"), open("Core_EventMyVisitView"), open("Core_EventChatroomView"),
            ).map { it!!.component!!.className },
        )
        // The venue map takes the maps view's venue, key, zoom levels and orientation.
        assertEquals(
            MapParameters("event-1", "venue-1", "venue-key-1", MapParameters.Header("Shortcut", "Shortcut"), null, venue.zoomLevels, 15f),
            open("Core_EventMapsView", venue)!!.mapParameters(),
        )
        // A maps view without a provider and a feed view have no screen here: their link opens instead.
        assertNull(open("Core_EventMapsView"))
        assertNull(open("Core_EventFeedView"))
    }

    @Test
    fun aPlaceOpensTheVenueMapOfTheEventsMapsViewOnThePlace() {
        signInSeedUser(running.backend, component)
        // blockingFirst waits for the first emission, so event-1 has been fetched before the
        // intent is built from it.
        component.eventsRepository.g("event-1", null).blockingFirst()

        val intent = component.navigator.placeOnMapIntent(app, "event-1", Place("place-demo", "Demo area, Hall C"))
        assertEquals(MapIndoorsActivity::class.java.name, intent.component!!.className)
        // The place id is not compared here; the highlight must equal d.c applied to the place's
        // display name.
        assertEquals(listOf("venue-1", d.c("Demo area, Hall C")), intent.mapParameters()!!.let { listOf(it.mapId, it.highlight) })
    }
}
