package com.dravono.apps.feature.myvisits.meet

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.composeTexts
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.core.ui.utils.MeetingRequestSuccessNavigation
import com.dravono.apps.feature.myvisits.meet.invitation.MeetingRequestParticipantsFragment
import com.dravono.apps.feature.myvisits.meet.invitation.MeetingRequestParticipantsFragmentArgs
import com.valsafen.android.internal.component.AppComponent
import com.dravono.apps.data.model.SelfUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale
import java.util.TimeZone

/**
 * Requesting a meeting with a person: the request screen opened with the arguments the person
 * screen gives it, a free slot picked, then a place; the request reaches the other side.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingRequestTest {
    @get:Rule
    val running = RunningBackend()
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent
    private val started = mutableListOf<ActivityController<*>>()
    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() {
        closeScreens(started)
        TimeZone.setDefault(zone)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    @Test
    fun aFreeSlotPickedWithAPersonBecomesTheirMeetingRequest() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        Locale.setDefault(Locale.UK)
        signInSeedUser(running.backend, component)
        started += Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { started += it }.get()
        idle()
        // The person screen's graph holds the request screen; here the main shell's graph is given it.
        val navController = Navigation.findNavController(main, com.dravono.apps.android.R.id.nav_host_container)
        val destination = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            .setClassName(MeetingRequestParticipantsFragment::class.java.name).apply { id = android.view.View.generateViewId() }
        navController.graph.addDestination(destination)
        val alan = MeetingRequestTargetParticipant("user-2", "Alan", "Turing", null)
        navController.navigate(
            destination.id,
            MeetingRequestParticipantsFragmentArgs(
                MeetingRequestParams("event-1", "Alan Turing", MeetingRequestTarget("user-2", null, listOf(alan))),
                MeetingRequestSuccessNavigation.POP_BACK_UNTIL_SELECT_PARTICIPANTS_INCLUSIVE,
            ).toBundle(),
        )
        val root = main.window.decorView
        awaitTrue("the slot picker", ::idle) { nodeShowing(root, "Next month") != null }
        repeat(12) {
            awaitTrue("the month's days", ::idle) { nodeShowing(root, "Loading free slots") == null }
            if (nodeShowing(root, "March 2027") == null) clickNode(nodeShowing(root, "Next month")!!)
        }
        awaitTrue("the days with free slots", ::idle) { nodeShowing(root, "Wed 10") != null }
        assertEquals(listOf("Wed 10", "Thu 11"), composeTexts(root).filter { it.startsWith("Wed") || it.startsWith("Thu") })

        clickNode(nodeShowing(root, "Wed 10")!!)
        awaitTrue("the free slots of the day", ::idle) { nodeShowing(root, "Wed 10 Mar") != null && nodeShowing(root, "14:00 - 14:30") != null }
        // 10:45 and 11:15 are taken by the viewer's meetings, 14:30 is closed.
        assertEquals(listOf("14:00 - 14:30"), composeTexts(root).filter { " - " in it })

        clickNode(nodeShowing(root, "14:00 - 14:30")!!)
        idle()
        val places = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("Meeting point, Hall B", "Lounge, Hall A"), (0 until places.adapter.count).map { places.adapter.getItem(it).toString() })
        places.performItemClick(places, 1, places.adapter.getItemId(1))
        awaitTrue("the screen left", ::idle) { navController.currentDestination?.id != destination.id }

        signInSeedUser(running.backend, component, SelfUser("user-2"), "alan@example.com")
        val requests = component.apiClient.execute("MeetingRequests", "query MeetingRequests { x }").getJSONArray("meetingRequests")
        val request = (0 until requests.length()).map { requests.getJSONObject(it) }.single { it.getString("startsAt") == "2027-03-10T13:00:00Z" }
        assertEquals("Lounge, Hall A", request.getString("place"))
        assertEquals("user-1", request.getJSONObject("requester").getString("id"))
    }
}
