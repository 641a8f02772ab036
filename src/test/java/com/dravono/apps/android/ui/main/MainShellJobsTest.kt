package com.dravono.apps.android.ui.main

import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.findWebView
import com.dravono.apps.android.signInSeedUser
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.customDev.CustomDevHomePageFragment
import com.dravono.apps.android.ui.notification.NotificationsFragment
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.data.model.SelfUser
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment
import com.dravono.apps.feature.people.mask.NoMask
import com.dravono.apps.feature.people.mask.ProfileMask
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.notifications.Notification
import com.valsafen.android.internal.notifications.TargetedNotification
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import timber.log.Timber
import java.time.Duration

/** The main shell's jobs, with MainActivity opened the way the app opens it. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest {
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent
    private val logged = mutableListOf<String>()
    private val started = mutableListOf<ActivityController<*>>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(logged) { logged += message }
        }
    }

    @Before
    fun startBackend() {
        Timber.plant(tree)
    }

    @After
    fun stopBackend() {
        Timber.uproot(tree)
        // Closed screens stop their loads, whose late answers would otherwise reach the next test's main looper.
        closeScreens(started)
    }

    /** Signs in on the hosted login page and keeps the session it gives, as the login screen does. */
    private fun logIn(email: String = "ada@example.com", userId: String = "user-1") {
        signInSeedUser(backend, component, SelfUser(userId), email)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app from the splash, which sends the signed-in user to MainActivity. */
    private fun startFromSplash(): MainActivity {
        started += Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val intent = requireNotNull(shadowOf(app).nextStartedActivity) { "the splash opened nothing" }
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return open(intent)
    }

    private fun open(intent: Intent): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }.get()
        idle()
        return activity
    }

    private val MainActivity.bar get() = findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
    private val MainActivity.nav get() = Navigation.findNavController(this, R.id.nav_host_container)
    private val MainActivity.destination get() = nav.currentDestination?.id

    private fun MainActivity.tap(itemId: Int) {
        bar.findViewById<View>(itemId)!!.performClick()
        idle()
    }

    private fun MainActivity.homeFragment(): HomeTabDecisionMakerFragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HomeTabDecisionMakerFragment>().single()

    /** Whether the home tab shows an event's home with its rows, which come when the event's load ends. */
    private fun MainActivity.showsLoadedEventHome() =
        (homeFragment().shownFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1

    // Tabs

    @Test
    fun tabsSwitchAsTheBarIsTappedAndReselectingGoesBackToTheTabRoot() {
        logIn()
        val main = startFromSplash()
        assertEquals(R.id.homeDestination, main.destination)

        main.tap(R.id.actionEvents)
        assertEquals(R.id.eventsDestination, main.destination)
        assertEquals(R.id.actionEvents, main.bar.selectedItemId)
        main.tap(R.id.actionChat)
        assertEquals(R.id.chatDestination, main.destination)
        main.tap(R.id.actionProfile)
        assertEquals(R.id.profileDestination, main.destination)
        main.tap(R.id.actionHome)
        assertEquals(R.id.homeDestination, main.destination)

        // A screen below the home root; tapping Home again goes back up to the root.
        main.nav.navigate(R.id.communityDestination, android.os.Bundle().apply { putString("communityId", "c-1") })
        idle()
        assertEquals(R.id.communityDestination, main.destination)
        main.tap(R.id.actionHome)
        assertEquals(R.id.homeDestination, main.destination)

        main.tap(R.id.notifications)
        assertEquals(R.id.primary_tracked_destination, main.destination)
    }

    @Test
    fun theNotificationsTabShowsTheFeedAndItsBadgeFollowsARowMarkedSeen() {
        logIn()
        val main = startFromSplash()
        awaitTrue("the unread badge") { main.bar.getBadge(R.id.notifications)?.number == 3 }

        main.tap(R.id.notifications)
        assertEquals(R.id.notifications, main.bar.selectedItemId)
        val feed = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<NotificationsFragment>().single()
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        awaitTrue("the feed's rows") { feed.adapter.items.size == 7 && list.childCount >= 3 }
        assertEquals("Pending requests", texts(list.getChildAt(0)).first())
        assertEquals("How was Sensors in the field?", texts(list.getChildAt(2)).first())

        // Opening the session reminder marks it seen; back on Home, the badge counts one less.
        list.scrollToPosition(3)
        idle()
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        awaitTrue("the seen reminder") { component.unreadCounts.unreadNotificationCount().blockingGet() == 2 }
        main.tap(R.id.actionHome)
        assertEquals(R.id.homeDestination, main.destination)
        awaitTrue("the lower badge") { main.bar.getBadge(R.id.notifications)?.number == 2 }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun barLayoutFollowsTheSelectedCommunityOrEventAndKeepsTheBadges() {
        logIn()
        val main = startFromSplash()
        val manager = component.selectedCommunityOrEventManager
        // The notifications' and the chats' unread counts come in apart.
        awaitTrue("the unread counts") { main.bar.getBadge(R.id.notifications)?.isVisible == true && main.bar.getBadge(R.id.actionChat)?.number == 1 }
        assertNotNull(main.bar.menu.findItem(R.id.actionHome))

        // Selecting an event (as EventViewModel does through q90.h) switches to the alternate bar.
        (manager as com.valsafen.android.internal.q90.h).h("event-1")
        idle()
        assertNull(main.bar.menu.findItem(R.id.actionHome))
        assertNotNull(main.bar.menu.findItem(R.id.actionSearch))
        assertEquals(R.id.actionSearch, main.bar.selectedItemId)
        assertEquals(3, main.bar.getBadge(R.id.notifications)?.number)
        assertTrue(main.bar.getBadge(R.id.notifications)!!.isVisible)
        assertEquals(1, main.bar.getBadge(R.id.actionChat)?.number)
        assertFalse(main.bar.getBadge(R.id.actionProfile)!!.isVisible)
        // The event's home loads before its tab is left: a load still running then selects the event again when it ends.
        awaitTrue("the event's home") { main.showsLoadedEventHome() }

        // The search tab opens the home graph; the other tabs still work.
        main.tap(R.id.actionEvents)
        assertEquals(R.id.eventsDestination, main.destination)
        assertEquals(R.id.actionEvents, main.bar.selectedItemId)
        main.tap(R.id.actionSearch)
        assertEquals(R.id.homeDestination, main.destination)
        // The event's home selects its event and community again when its load ends; leave after that.
        awaitTrue("the event's home") { main.showsLoadedEventHome() }

        // Leaving the event and its community returns to the default bar.
        manager.g("community-1")
        manager.h(null)
        idle()
        assertNotNull(main.bar.menu.findItem(R.id.actionSearch))
        manager.g(null)
        idle()
        assertNotNull(main.bar.menu.findItem(R.id.actionHome))
        assertEquals(3, main.bar.getBadge(R.id.notifications)?.number)
    }

    @Test
    fun aMainActivityStartedInsideACommunityShowsTheAlternateBar() {
        logIn()
        component.selectedCommunityOrEventManager.selectCommunity("community-1")
        val main = startFromSplash()
        assertNotNull(main.bar.menu.findItem(R.id.actionSearch))
        assertNull(main.bar.menu.findItem(R.id.actionHome))
        main.tap(R.id.actionChat)
        assertEquals(R.id.chatDestination, main.destination)
    }

    // Badges

    @Test
    fun badgesShowTheStoreCountsAndTheProfileMask() {
        logIn()
        val main = startFromSplash()
        awaitTrue("the unread counts") {
            main.bar.getBadge(R.id.actionChat)?.isVisible == true && main.bar.getBadge(R.id.notifications)?.isVisible == true
        }
        assertEquals(3, main.bar.getBadge(R.id.notifications)?.number)
        assertEquals(1, main.bar.getBadge(R.id.actionChat)?.number)

        val profile = { main.bar.getBadge(R.id.actionProfile)!!.isVisible }
        assertFalse(profile())
        val mask = ProfileMask(null, "Ada", "Lovelace", null, null, null, null, null, null, null, null)
        component.maskedPersonCommunicator.publishMask(mask)
        awaitTrue("the profile badge") { profile() }
        component.maskedPersonCommunicator.publishMask(NoMask)
        awaitTrue("the profile badge to go") { !profile() }
    }

    @Test
    fun noUnreadItemsMeansNoCountBadges() {
        logIn("alan@example.com", "user-2")
        val main = startFromSplash()
        // Give the count requests time to answer.
        repeat(10) { idle(); Thread.sleep(50) }
        assertFalse(main.bar.getBadge(R.id.notifications)!!.isVisible)
        assertFalse(main.bar.getBadge(R.id.actionChat)!!.isVisible)
    }

    // Home decision

    @Test
    fun homeTabShowsTheListTheSelectedCommunityOrTheSelectedEvent() {
        logIn()
        val main = startFromSplash()
        val home = main.homeFragment()
        assertEquals(HomeTabDecisionMakerFragment.TAG_COMMUNITY_LIST, home.shownFragment?.tag)

        val manager = component.selectedCommunityOrEventManager
        manager.selectCommunity("community-1")
        awaitTrue("the community") { home.shownFragment?.tag == HomeTabDecisionMakerFragment.TAG_COMMUNITY }
        assertEquals("community-1", home.shownFragment?.arguments?.getString(HomeTabDecisionMakerFragment.ARG_COMMUNITY_ID))

        manager.selectEvent("event-1")
        awaitTrue("the event") { home.shownFragment?.tag == HomeTabDecisionMakerFragment.TAG_EVENT }
        assertEquals("event-1", home.shownFragment?.arguments?.getString(HomeTabDecisionMakerFragment.ARG_EVENT_ID))
        // The loaded event selects itself again: cleared before that, the event would come back.
        awaitTrue("the event's home") { main.showsLoadedEventHome() }

        manager.clear()
        awaitTrue("the community list") { home.shownFragment?.tag == HomeTabDecisionMakerFragment.TAG_COMMUNITY_LIST }
    }

    // Custom web home

    @Test
    fun customHomePageShowsTheTenantSiteAndOpensOtherHostsApart() {
        logIn()
        val main = open(MainActivity.createIntent(app, R.id.customHomeDestination))
        assertEquals(R.id.customHomeDestination, main.destination)
        val page = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<CustomDevHomePageFragment>().single()
        val webView = findWebView(page.requireView())!!
        assertEquals("https://app.eventhost.example", shadowOf(webView).lastLoadedUrl)

        assertFalse(page.shouldOverrideUrl("https://app.eventhost.example/agenda"))
        assertFalse(page.shouldOverrideUrl("https://news.app.eventhost.example/"))
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(page.shouldOverrideUrl("https://elsewhere.example/page"))
        assertEquals(WebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Back goes back in the page first, then up to the home tab's root.
        // (Robolectric's web view keeps a history only of the pages it is told were visited.)
        shadowOf(webView).pushEntryToHistory("https://app.eventhost.example")
        shadowOf(webView).pushEntryToHistory("https://app.eventhost.example/agenda")
        assertTrue(webView.canGoBack())
        main.onBackPressed()
        idle()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(R.id.customHomeDestination, main.destination)
        main.onBackPressed()
        idle()
        assertEquals(R.id.homeDestination, main.destination)
        assertFalse(main.isFinishing)
    }

    // Deep links and notification taps

    @Test
    fun uriIntentsAndTheDestinationExtraOpenTheRightTabOrScreen() {
        logIn()
        // An app link handed on as a web page or a scanned code does (b40.c.deepLinkIntent): the manifest routes it here.
        val link = component.navigator.deepLinkIntent(app, "dravono://events")
        assertEquals(MainActivity::class.java.name, link.resolveActivity(app.packageManager)?.className)
        val events = open(link)
        assertEquals(R.id.eventsDestination, events.destination)
        assertEquals(R.id.actionEvents, events.bar.selectedItemId)

        val event = open(MainActivity.createUriIntent(app, Uri.parse("dravono://event/event-1")))
        assertEquals(R.id.eventDestination, event.destination)
        assertEquals("event-1", event.nav.currentBackStackEntry?.arguments?.getString("eventId"))
        // The event's home selects the event: the bar takes its event mode, search in the home place.
        assertEquals(R.id.actionSearch, event.bar.selectedItemId)

        val chat = open(MainActivity.createIntent(app, R.id.chatNavigation))
        assertEquals(R.id.chatDestination, chat.destination)
        assertEquals(R.id.actionChat, chat.bar.selectedItemId)

        // A link delivered to the running activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().also { started += it }
        idle()
        controller.newIntent(MainActivity.createUriIntent(app, Uri.parse("dravono://profile")))
        idle()
        assertEquals(R.id.profileDestination, controller.get().destination)
    }

    @Test
    fun notificationTapsAndUniversalLinksRouteAsWritten() {
        logIn()
        val main = startFromSplash()
        // An untargeted notification is taken here (it opens the notifications tab); others are not.
        assertTrue(main.onNotification(TargetedNotification(null)))
        assertFalse(main.onNotification(TargetedNotification("conversation-1")))
        assertFalse(main.onNotification(object : Notification {}))
        assertEquals(R.id.primary_tracked_destination, main.destination)
        // The feed handles no universal links, so the activity reports it did not.
        assertFalse(main.handleUniversalLink("https://eventapp.app.events.example/e/tech-summit"))
    }

    // Start-up work

    @Test
    fun startUpChecksForAnUpdateAndPreloadsTheUserData() {
        logIn()
        startFromSplash()
        awaitTrue("the update check") { synchronized(logged) { logged.any { "NO UPDATE AVAILABLE" in it } } }
        awaitTrue("the preload") { component.eventsRepository.getCachedEvent("event-1") != null }
        assertNull(component.eventsRepository.getCachedEvent("event-2"))
    }
}
