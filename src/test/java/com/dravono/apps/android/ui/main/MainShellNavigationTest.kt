/*
 * Checks, under Robolectric, that the main layout's bottom navigation menu, the bottom bar models
 * and the main navigation graph use ids that match. setUp inflates the layout in a bare activity,
 * attaches a new NavHostFragment to its container and installs the graph. Each test then navigates
 * on that controller and reads the current destination. The tests walk the default bar's tabs, the
 * alternate bar's search tab, the badge ids and how the app bar controller sets the title.
 */
package com.dravono.apps.android.ui.main

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import com.dravono.apps.android.R
import com.valsafen.android.internal.databinding.ActivityMainBinding
import com.valsafen.android.internal.navigationui.AppBarController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main shell's bottom bar, menus and navigation graph agree with each other. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainShellNavigationTest {

    class HostActivity : AppCompatActivity() {
        lateinit var binding: ActivityMainBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme must be set before super.onCreate so that the window has no action bar of
            // its own. A test later installs a plain Toolbar with setSupportActionBar, which
            // AppCompat refuses when the window already has one.
            setTheme(R.style.Theme_Dravono_NoActionBar)
            super.onCreate(savedInstanceState)
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }
    }

    private lateinit var activity: HostActivity
    private lateinit var navController: NavController

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so the binding and the
        // container exist before the fragment transaction below.
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow runs the transaction synchronously, so host.navController is ready on the next
        // line. Making the host the primary navigation fragment lets it take back presses.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_container, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        navController = host.navController
        // The graph's Hilt screens need the app's components, which this plain host lacks: they
        // are shown as plain fragments here (MainShellJobsTest opens the real ones).
        val graph = navController.navInflater.inflate(R.xml.main_navigation)
        // Both home destinations live inside the nested homeNavigation graph, so they are found
        // there. Only the class name changes, so the nodes keep their ids and navigation still
        // lands on the same destination ids.
        for (id in listOf(R.id.homeDestination, R.id.customHomeDestination)) {
            val home = graph.findNode(R.id.homeNavigation) as NavGraph
            (home.findNode(id) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        }
        // Setting the graph also navigates to its start destination, so each test begins there.
        navController.graph = graph
    }

    @Test
    fun everyTabOfTheDefaultBarOpensItsTopLevelDestination() {
        val bar = BottomBar.createDefault()
        val menu = activity.binding.bottomNavigation.menu
        // For each of the four tabs: the menu must hold its menu id, and navigating by its
        // navigation id must land on its top-level destination id. Mapping that destination back
        // must also return the same tab.
        for (menuId in listOf(R.id.actionHome, R.id.actionEvents, R.id.actionChat, R.id.actionProfile)) {
            val tab = requireNotNull(bar.findByMenuActionId(menuId))
            assertNotNull(menu.findItem(tab.menuActionIdValue))

            navController.navigate(tab.navigationIdValue)

            val destination = requireNotNull(navController.currentDestination)
            assertEquals(tab.topLevelDestinationIdValue, destination.id)
            assertEquals(tab, bar.findTabForDestination(destination))
        }
        // The expected set has five ids while the loop walks four tabs, so
        // primary_tracked_destination counts as top level even though none of these tabs lands on
        // it.
        assertEquals(bar.topLevelDestinationIds, setOf(R.id.homeDestination, R.id.eventsDestination, R.id.chatDestination, R.id.primary_tracked_destination, R.id.profileDestination))
    }

    @Test
    fun theAlternateBarSearchesFromTheHomeGraph() {
        val tab = requireNotNull(BottomBar.createAlternate().findByMenuActionId(R.id.actionSearch))
        // The search tab's navigation id leads into the home graph, so navigation ends on
        // homeDestination rather than on a search screen of its own.
        navController.navigate(tab.navigationIdValue)
        assertEquals(R.id.homeDestination, navController.currentDestination?.id)
    }

    @Test
    fun badgesAttachToTheTabsMainActivityUses() {
        val navigation = activity.binding.bottomNavigation
        // Material's getOrCreateBadge rejects an id that is not in the menu, so this loop also
        // shows that notifications, which is not one of the four walked tabs, is a menu item.
        for (id in listOf(R.id.actionProfile, R.id.actionChat, R.id.notifications)) {
            navigation.getOrCreateBadge(id).number = 3
        }
        assertEquals(3, navigation.getBadge(R.id.notifications)?.number)
    }

    @Test
    fun appBarShowsTheLabelAndUpOnlyBelowTheTopLevel() {
        val toolbar = Toolbar(activity)
        activity.setSupportActionBar(toolbar)
        val controller = AppBarController()
        // Destinations in this set are treated as top level: they get their label and no up arrow.
        controller.setup(activity, navController, AppBarConfiguration(BottomBar.createDefault().topLevelDestinationIds))

        navController.navigate(R.id.eventsNavigation)
        // Navigating to the events graph lands on its start destination, whose label the
        // controller writes into the toolbar.
        assertEquals("Events", toolbar.title)
        assertTrue(AppBarConfiguration(setOf(R.id.eventsDestination)).isTopLevelDestination(requireNotNull(navController.currentDestination)))

        // Set up again (new configuration): the old listener goes, and no action bar is no error.
        activity.setSupportActionBar(null)
        // The second setup comes with no support action bar and an empty top-level set, and it
        // must not throw. After it, the chat navigation must not reach the old toolbar, which
        // shows that the first listener was removed.
        controller.setup(activity, navController, AppBarConfiguration(emptySet()))
        navController.navigate(R.id.chatNavigation)
        assertFalse(toolbar.title == "Chat")
    }
}
