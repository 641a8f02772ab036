/*
 * Signs the seed user in against a running backend, starts the app from its splash, and pushes the
 * mask screen onto the main shell's profile tab with two ProfileMask arguments: the user's own
 * profile and an event profile. The tests check the radio labels, which option is checked, and
 * whether the profile tab's badge shows. They also check the mask that maskedPersonCommunicator
 * emits, both when the user picks a persona on the screen and when a mask was published before the
 * screen opened.
 */
package com.dravono.apps.feature.people.mask

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.navigation.Navigation
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.feature.people.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valsafen.android.internal.component.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The profile mask screen, opened in the main shell's profile tab as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class PersonMaskTest {
    /**
     * As a JUnit rule, the backend wraps each test, so it is already running when setUp signs in.
     */
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    /**
     * The mask communicator the tests publish to and read from is reached through this component.
     */
    private val component get() = app.S1() as AppComponent

    /**
     * Both masks share the first name but differ in last name and role, so the labels tell them
     * apart: Lovelace for the own profile, King for the event one.
     */
    private val own = ProfileMask(null, "Ada", "Lovelace", "Analyst", "Engines Ltd", null, null, null, null, null, null)
    private val atEvent = ProfileMask(null, "Ada", "King", "Speaker", "Engines Ltd", null, null, null, null, null, null)

    @Before
    fun setUp() {
        // Runs inside the RunningBackend rule, once per test, before any screen starts.
        signInSeedUser(backend, component)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app from the splash and opens the mask screen from the profile tab. */
    private fun openMask(): Pair<MainActivity, View> {
        // The splash is set up and given half a second of main-looper time to pick where to go.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The splash's next started activity is the main shell; requireNotNull fails with a
        // message if it started none.
        val intent = requireNotNull(shadowOf(app).nextStartedActivity) { "the splash opened nothing" }
        // MainActivity is launched with the splash's own intent, so it gets whatever extras the
        // splash put there.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // Tapping the profile tab first puts its nav graph in front, so the mask destination is
        // pushed onto that tab's stack.
        main.findViewById<View>(com.dravono.apps.android.R.id.actionProfile)!!.performClick()
        idle()
        Navigation.findNavController(main, com.dravono.apps.android.R.id.nav_host_container)
            .navigate(com.dravono.apps.android.R.id.personMaskDestination, PersonMaskFragmentArgs(own, atEvent).toBundle())
        idle()
        // The mask fragment is looked up among the children of the primary navigation fragment;
        // single() fails if there is none or more than one.
        val screen = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<PersonMaskFragment>().single()
        return main to screen.requireView()
    }

    /**
     * True when the profile tab's badge is visible; the second !! fails if the tab has no badge
     * object at all.
     */
    private val MainActivity.profileBadge
        get() = findViewById<BottomNavigationView>(com.dravono.apps.android.R.id.bottomNavigation)!!
            .getBadge(com.dravono.apps.android.R.id.actionProfile)!!.isVisible

    @Test
    fun choosingTheEventProfileMakesItTheActiveMaskAndShowsTheBadge() {
        val (main, view) = openMask()
        val ownOption = view.findViewById<RadioButton>(R.id.person_mask_own_profile)!!
        val eventOption = view.findViewById<RadioButton>(R.id.person_mask_event_profile)!!
        assertEquals("My profile: Ada Lovelace", ownOption.text.toString())
        assertEquals("My event profile: Ada King", eventOption.text.toString())
        // With no mask published, the own profile starts checked and no badge shows.
        assertTrue(ownOption.isChecked)
        assertFalse(main.profileBadge)

        eventOption.performClick()
        awaitTrue("the profile badge") { main.profileBadge }
        // blockingFirst reads the first value maskChanges emits to a new subscriber, which must be
        // the chosen event mask.
        assertEquals(atEvent, component.maskedPersonCommunicator.maskChanges().blockingFirst())

        ownOption.performClick()
        awaitTrue("the profile badge to go") { !main.profileBadge }
        // Going back to the own profile emits NoMask, not the own ProfileMask.
        assertEquals(NoMask, component.maskedPersonCommunicator.maskChanges().blockingFirst())
    }

    @Test
    fun aMaskPublishedElsewhereIsShownAsTheChosenPersona() {
        // The mask is published before the screen exists, so the screen must pick up the current
        // mask when it opens.
        component.maskedPersonCommunicator.publishMask(atEvent)
        val (main, view) = openMask()
        assertTrue(view.findViewById<RadioButton>(R.id.person_mask_event_profile)!!.isChecked)
        awaitTrue("the profile badge") { main.profileBadge }
    }
}
