/*
 * Drives the event home from a cold start and from links: each test signs the seed user in, starts
 * the splash, builds MainActivity from the intent it starts, and opens one of the tech community's
 * three events by its row. Every activity built through the helpers goes into started so tearDown
 * closes it, and tearDown also clears the quadarix.url property that the venue map test sets. The
 * tests then read the home's rows and follow its shortcuts, badge sheets, feedback prompt, join
 * flow through the hosted login page, links into an event's content, and tweets. Most reads cast
 * laid-out rows to TextView, so a row of another type makes the cast throw.
 */
package com.dravono.apps.feature.community

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.hostedFormFields
import com.dravono.apps.android.findWebView
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.android.postHostedForm
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.data.model.SelfUser
import com.dravono.apps.feature.community.details.CommunityFragment
import com.dravono.apps.feature.community.event.component.UserTermsComposeView
import com.dravono.apps.feature.community.event.details.AdDialogFragment
import com.dravono.apps.feature.community.event.details.EventAccessDeniedActivity
import com.dravono.apps.feature.community.event.details.EventFragment
import com.dravono.apps.feature.community.event.details.feedback.ui.FeedbackComponentComposeView
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.items.list.ProductsActivity
import com.dravono.apps.feature.login.LoginWebViewActivity
import com.dravono.apps.feature.sessions.list.ProgramListActivity
import com.dravono.apps.maps.MapIndoorsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.mapbox.maps.MapView
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.session.ApiEventsDataSource
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

/** The event home, from the app's start: an event chosen from its community's list, and one that refuses the user. */
@RunWith(RobolectricTestRunner::class)
class EventHomeJobsTest {
    /**
     * As a JUnit rule, the backend runs for each test and stops after it.
     */
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent
    /**
     * Holds every controller the tests build, so tearDown can close them; the test that leaves a
     * home mid-load closes them early.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        closeScreens(started)
        // Cleared after every test, including those that never set it.
        System.clearProperty("quadarix.url")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gives the splash 500 ms of main-looper time, then builds MainActivity from the intent it
     * starts, which must exist; both controllers are recorded for tearDown.
     */
    private fun startFromSplash(): MainActivity {
        started += Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val intent: Intent = requireNotNull(shadowOf(app).nextStartedActivity)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }.get()
        idle()
        return main
    }

    /**
     * The home tab's nav host must hold exactly one HomeTabDecisionMakerFragment, or single
     * throws.
     */
    private fun MainActivity.home(): HomeTabDecisionMakerFragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HomeTabDecisionMakerFragment>().single()

    /**
     * measure(0, 0) passes UNSPECIFIED; the layout is far taller than a screen, so the long event
     * home creates all its rows at once.
     */
    private fun RecyclerView.rows(): List<TextView> {
        measure(0, 0)
        layout(0, 0, 1080, 19200)
        return (0 until childCount).map { getChildAt(it) as TextView }
    }

    /**
     * single throws when no row, or more than one, has exactly this text.
     */
    private fun RecyclerView.row(text: String): TextView = rows().single { it.text.toString() == text }

    /** Opens the tech community from the home tab's list, then its event at [index]. */
    private fun MainActivity.openCommunityEvent(index: Int) {
        // Lambdas and not values, since the shown fragment changes between the calls.
        val list = { home().shownFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }
        // The list holds one community, the tech community.
        awaitTrue("the communities") { list().rows().size == 1 }
        list().getChildAt(0).performClick()
        idle()
        val events = { home().shownFragment!!.requireView().findViewById<RecyclerView>(R.id.eventsList)!! }
        // The type check runs first, so the eventsList lookup, whose !! throws while the community
        // list is shown, waits until the community's home is there.
        awaitTrue("the community's events") { home().shownFragment is CommunityFragment && events().rows().size == 3 }
        // By the tests' own notes, index 0 is Design Days, 1 Tech Summit and 2 Robotics Forum.
        events().getChildAt(index).performClick()
        idle()
    }

    @Test
    fun anEventChosenInItsCommunityShowsItsHomeWithItsAdShortcutsAndSponsors() {
        // The ad is not marked here, unlike in openTechSummitHome, so this test sees its dialog.
        signInSeedUser(backend, component)
        val main = startFromSplash()
        main.openCommunityEvent(1)

        val event = main.home().shownFragment as EventFragment
        val list = event.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The tweets load after the rest of the home, so the wait is for a row starting with "@".
        awaitTrue("the event's home and its tweets") { list.rows().any { it.text.startsWith("@") } }
        assertEquals(
            listOf(
                "Tech Summit\n2027-03-10 – 2027-03-12\nParis Expo, Hall 7\nThree days of talks and demos on robots and sensors.",
                "Add to calendar", "Times in the event's time zone (Europe/Paris)", "Tweet with #TechSummit", "#TechSummit on X",
                "@acmerobotics: Our new arm is on stand A1 all week.", "@gracehopper: Badges picked up, see you in Hall 7!",
                "Program", "Replays", "Venue map", "Exhibitors", "People", "Products", "My visit", "My badge", "My tickets", "Chats",
                "Gold sponsors", "Acme Robotics", "Bright Sensors", "Open Hardware Fund",
            ),
            list.rows().map { it.text.toString() },
        )
        // The event's ad opens once; dismissed, it stays away.
        assertTrue(event.childFragmentManager.findFragmentByTag("ad_dialog") is AdDialogFragment)
        assertTrue(component.eventAdRepository.b("event-1"))

        // A shortcut opens the app's screen for the view; a sponsor with a page opens its exhibitor.
        list.row("Program").performClick()
        idle()
        // Only the started intent's component is checked; the activity itself is never built.
        assertEquals(ProgramListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        list.row("Bright Sensors").performClick()
        idle()
        assertEquals(ExhibitorsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The seed user's home of the Tech Summit, its ad already seen. */
    private fun openTechSummitHome(): EventFragment {
        // Signs in before the start, so the splash sends the user straight to MainActivity.
        signInSeedUser(backend, component)
        component.eventAdRepository.a("event-1")
        val main = startFromSplash()
        main.openCommunityEvent(1)
        val event = main.home().shownFragment as EventFragment
        // More than one row means the event's content has loaded beyond the first row.
        awaitTrue("the event's home") { event.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.rows().size > 1 }
        return event
    }

    /** The text of the QR code that the image shows, or null while it shows none. */
    private fun ImageView.qrCode(): String? {
        // Null while the image holds no bitmap drawable, as before its badge has loaded.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return null
        // Copies every pixel, row by row, with the bitmap's width as the stride.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // A failed decode, such as on an image without a code yet, gives null, so the wait keeps
        // trying instead of failing.
        return runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text }.getOrNull()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the badge images are decoded into real pixels
    fun aBadgeShortcutShowsTheUsersBadgesAndPagesThroughThem() {
        val event = openTechSummitHome()
        // This shortcut opens the badge sheet as a child of the event fragment.
        event.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.row("My tickets").performClick()
        idle()
        val sheet = event.childFragmentManager.fragments.filterIsInstance<com.dravono.apps.feature.community.badge.BadgeDialogFragment>().single()
        val view = sheet.requireView()
        // Fails at once with a null pointer when the view is missing, rather than later in an
        // assertion.
        fun <T : View> find(id: Int): T = view.findViewById<T>(id)!!
        awaitTrue("the holder") { find<TextView>(R.id.primaryText).text == "Ada Lovelace" }
        assertEquals("My tickets", find<TextView>(R.id.titleText).text)
        val pager = find<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        // Two pages, one for each of the user's badges.
        assertEquals(2, pager.adapter!!.itemCount)
        // On the first page the left arrow is INVISIBLE, hidden but still keeping its space.
        assertEquals(View.INVISIBLE, find<View>(R.id.arrowLeftImageButton).visibility)
        // Each page shows its badge's QR code, loaded from the backend.
        fun shownCodes() = sheet.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<ImageView>(R.id.badgeImage)?.qrCode() }
        // Any page fragment may show the code, as ViewPager2 can keep neighbouring pages, so
        // membership is checked rather than equality.
        awaitTrue("the first badge's QR code") { "BADGE-T-0001" in shownCodes() }

        find<View>(R.id.arrowRightImageButton).performClick()
        idle()
        // The right arrow moves exactly one page.
        assertEquals(1, pager.currentItem)
        awaitTrue("the second badge's QR code") { "BADGE-T-0001-W" in shownCodes() }
        // On the last page the right arrow hides and the left one shows.
        assertEquals(View.INVISIBLE, find<View>(R.id.arrowRightImageButton).visibility)
        assertEquals(View.VISIBLE, find<View>(R.id.arrowLeftImageButton).visibility)
        // Half a second of main-looper time lets the dots reach their sizes before they are
        // compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val dots = find<ViewGroup>(R.id.dotsIndicator)
        assertTrue("the current page's dot is the large one", dots.getChildAt(1).scaleX > dots.getChildAt(0).scaleX)
    }

    @Test
    fun aBadgeShortcutWithoutBadgesExportsTheTemplateBadge() {
        val event = openTechSummitHome()
        // With no badges to show, this shortcut opens the template export dialog instead of the
        // badge sheet.
        event.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.row("My badge").performClick()
        idle()
        assertTrue(event.childFragmentManager.fragments.single() is com.dravono.apps.feature.community.badge.template.ExportTemplateBadgeDialogFragment)
        // The dialog draws in its own window, so the Download node is searched in the roots of
        // every window.
        val download = { windowRoots().firstNotNullOfOrNull { nodeShowing(it, "Download") } }
        awaitTrue("the badge made") { download() != null }
        clickNode(download()!!)
        val downloads = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        awaitTrue("the download") { downloads.requestCount == 1 }
        // The request id is 0 or 1; firstNotNullOf takes whichever exists and throws if neither
        // does.
        val request = (0L..1L).firstNotNullOf { downloads.getRequest(it) }
        assertTrue(shadowOf(request).uri.toString().endsWith("/badges/event-1-view-badge-user-1.pdf"))
        // The backend answers the download with the badge's PDF, and the sheet's image with a picture of it.
        assertEquals("%PDF", String(URL(shadowOf(request).uri.toString()).readBytes().copyOf(4), Charsets.ISO_8859_1))
        val sheet = androidx.lifecycle.ViewModelProvider(event.childFragmentManager.fragments.single())[
            com.dravono.apps.feature.community.badge.template.ExportTemplateViewModel::class.java]
        // The cast throws unless the view model's state is Ready.
        val image = (sheet.uiState.value as com.dravono.apps.feature.community.badge.template.badgeuimodel.ExportTemplateBadgeUiState.Ready).imageUrl
        // The first four bytes are the PNG signature.
        assertEquals("\u0089PNG", String(URL(image).readBytes().copyOf(4), Charsets.ISO_8859_1))
    }

    @Test
    fun fromTheThirdStartTheEventHomeAsksForFeedbackUntilDeclined() {
        signInSeedUser(backend, component)
        // Two starts counted ahead of this one, so this start is the third.
        repeat(2) { component.feedbackSessionCounter.increment() }
        component.eventAdRepository.a("event-1")
        val main = startFromSplash()
        main.openCommunityEvent(1)
        val event = main.home().shownFragment as EventFragment
        // The prompt is looked for among the direct children of the event's root view.
        val prompt = { (event.requireView() as ViewGroup).children.filterIsInstance<FeedbackComponentComposeView>().singleOrNull() }
        awaitTrue("the feedback prompt") { prompt() != null }

        // The prompt's sheet draws in its own window, found through the window roots.
        val sheet = { windowRoots().firstNotNullOfOrNull { nodeShowing(it, "No, thank you") } }
        awaitTrue("the prompt's sheet") { sheet() != null }
        clickNode(sheet()!!)
        // Declining removes the prompt view from the home.
        awaitTrue("the prompt gone") { prompt() == null }
    }

    /** The views of every window shown, the sheets' windows among them. */
    private fun windowRoots(): List<View> =
        @Suppress("UNCHECKED_CAST")
        (android.view.WindowManagerGlobal::class.java.getMethod("getWindowViews").invoke(android.view.WindowManagerGlobal.getInstance()) as List<View>)

    @Test
    fun theVenueMapShortcutOpensTheEventsIndoorMap() {
        System.setProperty("quadarix.url", backend.url())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signInSeedUser(backend, component)
        val main = startFromSplash()
        main.openCommunityEvent(1)
        val list = (main.home().shownFragment as EventFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        awaitTrue("the event's home") { list.rows().size > 1 }

        list.row("Venue map").performClick()
        idle()
        // The controller is added to started before setup, so it is closed even if setup throws.
        val map = Robolectric.buildActivity(MapIndoorsActivity::class.java, shadowOf(app).nextStartedActivity).also { started += it }.setup().get()
        // The floor selector is the map view's first child; until it exists the list comes out
        // empty instead of failing.
        val floors = {
            val selector = map.findViewById<MapView>(R.id.mapView)!!.getChildAt(0) as? ViewGroup
            (0 until (selector?.childCount ?: 0)).map { (selector!!.getChildAt(it) as Button).text.toString() }
        }
        // The venue's floors as the selector's buttons show them, in their order.
        awaitTrue("the venue's floors") { floors() == listOf("1", "Ground floor") }
        assertEquals("Venue map", map.findViewById<Toolbar>(R.id.toolbarView)!!.title.toString())
    }

    @Test
    fun anEventClosedToTheUserOpensTheAccessDeniedScreenAndLeavesTheEvent() {
        signInSeedUser(backend, component)
        val main = startFromSplash()
        // Design Days takes no registrations and Ada does not attend it.
        main.openCommunityEvent(0)

        var denied: Intent? = null
        // The intent is kept inside the wait because reading nextStartedActivity takes it off the
        // queue.
        awaitTrue("the access denied screen") { shadowOf(app).nextStartedActivity?.also { denied = it } != null }
        assertEquals(EventAccessDeniedActivity::class.java.name, denied!!.component!!.className)
        // Leaving the event clears the selected event id.
        assertNull(component.selectedCommunityOrEventManager.selectedEventId)
        // The home tab goes back to the community's page.
        awaitTrue("the community again") { main.home().shownFragment is CommunityFragment }
    }

    @Test
    fun anEventHomeLeftWhileItLoadsEndsItsLoadQuietlyAndLoadsOnTheNextVisit() {
        // A given-up load that reports its end as an undeliverable error ends the app on a device.
        val errors = mutableListOf<Throwable>()
        // Collects errors RxJava cannot deliver, in place of its default handling; reset before
        // the assertion.
        RxJavaPlugins.setErrorHandler { errors += it }
        signInSeedUser(backend, component)
        component.eventAdRepository.a("event-1")
        // The backend holds the first EventHome request; the wait on held's count tells when the
        // request is there, and countDown lets it go.
        val held = backend.holdOnce("EventHome")
        startFromSplash().openCommunityEvent(1)
        awaitTrue("the home's load at the backend") { held.count == 1L }

        // Closes the screens while the request is still held, so the home is left mid-load before
        // the answer is released.
        closeScreens(started)
        held.countDown()
        // A new start has to load the home as usual.
        val main = startFromSplash()
        awaitTrue("the event's home") { ((main.home().shownFragment as? EventFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.rows()?.size ?: 0) > 1 }
        // Reset before asserting, so a failure cannot leave the collecting handler in place for
        // later tests.
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun theProductSearchStaysOpenWhileTheUserTypesAndNarrowsTheCatalog() {
        openTechSummitHome().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.row("Products").performClick()
        idle()
        // The Products shortcut's intent is built by hand into the activity.
        val products = Robolectric.buildActivity(ProductsActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { started += it }.get()
        val list = {
            products.supportFragmentManager.fragments.single().childFragmentManager.fragments.single().childFragmentManager
                .findFragmentByTag("content")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        }
        // Reads only rows that have a productTitle, skipping rows of other kinds.
        val titles = { list().apply { measure(0, 0); layout(0, 0, 1080, 19200) }.let { l -> (0 until l.childCount).mapNotNull { l.getChildAt(it).findViewById<TextView>(R.id.productTitle)?.text?.toString() } } }
        val menu = { products.Y()!!.menu }
        val everything = listOf("Robot Arm", "Robot Vacuum", "Lidar Sensor")
        // Before searching, the list holds the whole catalog and the my visit item is visible.
        awaitTrue("the catalog and its my visit item") { titles() == everything && menu().findItem(R.id.productsListMyVisit)?.isVisible == true }

        // Opens the search action from the menu.
        menu().performIdentifierAction(R.id.menu_search, 0)
        idle()
        val search = { menu().findItem(R.id.menu_search) }
        val field = { search().actionView as SearchView }
        // The query is typed and not submitted; the list filters as it changes.
        field().setQuery("rob", false)
        awaitTrue("the products with rob") { titles() == listOf("Robot Arm", "Robot Vacuum") }
        // The search stays expanded with its text while the user types.
        assertTrue(search().isActionViewExpanded)
        assertEquals("rob", field().query.toString())
        field().setQuery("robot v", false)
        awaitTrue("the robot vacuum alone") { titles() == listOf("Robot Vacuum") }
        // An empty query brings back all three products.
        field().setQuery("", false)
        awaitTrue("the whole catalog again") { titles() == everything }

        // Closing the search brings the my visit item back.
        search().collapseActionView()
        idle()
        assertTrue(menu().findItem(R.id.productsListMyVisit).isVisible)
    }

    /** Whether the store lists the signed-in user among the event's attendees, as the backend answers the app. */
    private fun attends(eventId: String) = runBlocking { ApiEventsDataSource(component.apiClient).fetchEvent(eventId).isAttending }

    /**
     * Taps "Join the event" on [event]'s home and signs in as [email] on the hosted login page it opens, a wrong
     * password first; the page's way back finishes the login screen and hands [main] its result.
     */
    private fun joinOnTheHostedPage(main: MainActivity, event: EventFragment, email: String) {
        // The join prompt card shows only while the user does not attend the event.
        val prompt = event.requireView().findViewById<View>(R.id.joinEventPromptCard)!!
        awaitTrue("the join prompt") { prompt.isVisible }
        val join = event.requireView().findViewById<Button>(R.id.primaryAction)!!
        assertEquals("Join the event", join.text.toString())
        join.performClick()
        idle()

        // The join button starts the login for a result; its request intent is used to build the
        // login screen.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val login = Robolectric.buildActivity(LoginWebViewActivity::class.java, request).setup().also { started += it }.get()
        val webView = findWebView(login.window.decorView)!!
        // The web view's last loaded page is the hosted login form, whose fields include the
        // event's id.
        val page = shadowOf(webView).lastLoadedUrl
        val form = hostedFormFields(page)
        assertEquals("event-3", form["event"])
        // A wrong password is refused and joins nothing.
        val action = page.substringBefore('?')
        // The form is posted over HTTP directly, not through the web view.
        assertEquals(401, postHostedForm(action, form + mapOf("email" to email, "password" to "wrong")).responseCode)
        assertFalse(attends("event-3"))

        // The right password answers with a 302 redirect and a session cookie.
        val signedIn = postHostedForm(action, form + mapOf("email" to email, "password" to "secret"))
        assertEquals(302, signedIn.responseCode)
        // Keeps the session cookie for the backend's URL, as a browser would on the redirect.
        CookieManager.getInstance().setCookie(backend.url(), signedIn.getHeaderField("Set-Cookie"))
        // Stands in for the redirect request the web view would make to the Location header's
        // address.
        val back = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(signedIn.getHeaderField("Location"))
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the app's web view client handles the address itself instead of loading it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, back))
        awaitTrue("the way back to the event") { login.isFinishing }
        // Robolectric does not pass results between activities, so the login's result is handed to
        // main by hand.
        shadowOf(main).receiveResult(request, shadowOf(login).resultCode, shadowOf(login).resultIntent)
    }

    /** Waits for [event]'s home to reload as the attendee's, which asks the event's terms instead of joining. */
    private fun awaitTheAttendeesHome(event: EventFragment) {
        val prompt = event.requireView().findViewById<View>(R.id.joinEventPromptCard)!!
        val terms = { (event.requireView() as ViewGroup).children.filterIsInstance<UserTermsComposeView>().singleOrNull() }
        // The attendee's home hides the join prompt and shows the terms view in its place.
        awaitTrue("the attendee's home") { !prompt.isVisible && terms() != null }
    }

    @Test
    fun joiningAnEventSignsInOnTheHostedPageAndComesBackToTheAttendeesHome() {
        signInSeedUser(backend, component)
        val main = startFromSplash()
        // Robotics Forum takes registrations; Ada does not attend it.
        main.openCommunityEvent(2)
        val event = main.home().shownFragment as EventFragment
        joinOnTheHostedPage(main, event, "ada@example.com")
        // The same home, reloaded.
        awaitTheAttendeesHome(event)
        // The same fragment instance is shown, reloaded, and not replaced.
        assertSame(event, main.home().shownFragment)
        assertTrue(attends("event-3"))

        // Ada logs out from the Profile tab; Katherine signs in and joins the same event from its link.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.actionProfile)!!.performClick()
        idle()
        val profile = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single().requireView()
        ArrayList<View>().also { profile.findViewsWithText(it, "Log out", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button confirms the logout; the wait ends once the app reports no
        // login.
        awaitTrue("the logout") { !component.accessRepository.isLoggedIn() }
        signInSeedUser(backend, component, SelfUser("user-4"), "katherine@example.com")
        // Built from a link intent, with no splash; the link leads straight to event-3's home.
        val linked = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createUriIntent(app, Uri.parse("dravono://event/event-3")))
            .setup().also { started += it }.get()
        idle()
        val katherinesEvent = linked.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<EventFragment>().single()
        // The second user joins the same event from the home the link opened.
        joinOnTheHostedPage(linked, katherinesEvent, "katherine@example.com")
        awaitTheAttendeesHome(katherinesEvent)
        assertTrue(attends("event-3"))
    }

    /**
     * Opens [link] from outside the app as ada: Tech Summit's home, then the page of the content it names, which
     * shows [title] (none when null).
     */
    private fun followLink(link: String, title: String?) {
        // Each call builds a new MainActivity from the link; tearDown closes them all.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createUriIntent(app, Uri.parse(link))).setup().also { started += it }.get()
        val home = { main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<EventFragment>().single() }
        // The home is ready when its first row starts with the event's title.
        awaitTrue("Tech Summit's home") { home().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.rows().firstOrNull()?.text?.startsWith("Tech Summit\n") == true }
        // Once the home is there, the content the link names has been started as another activity.
        val opened = shadowOf(app).nextStartedActivity
        // When the link names unknown content, no activity may start.
        if (title == null) return assertNull(opened)
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<android.app.Activity>, opened).setup().also { started += it }.get()
        val root = page.window.decorView
        awaitTrue("$title's page") {
            // Laid out again on each try at 4000 px high, so the page's text views exist to be
            // found.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            // findViewsWithText matches ignoring case and also on a part of the text, so any then
            // demands the exact title.
            ArrayList<View>().also { root.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text.toString() == title }
        }
    }

    @Test
    fun aLinkIntoAnEventsContentOpensTheEventsHomeThenTheContent() {
        signInSeedUser(backend, component)
        component.eventAdRepository.a("event-1")
        followLink("dravono://event/event-1/session/session-1", "Opening keynote")
        followLink("dravono://event/event-1/exhibitor/exhibitor-2", "Bright Sensors")
        followLink("dravono://event/event-1/person/user-2", "Alan Turing")
        // On the app's own web host the link names the event by its slug.
        followLink("https://eventapp.app.events.example/event/tech-summit/session/session-1", "Opening keynote")
        followLink("dravono://event/event-1/unknown/thing-1", null)
    }

    /** The address of the view intent that a tap on [text]'s row starts. */
    private fun RecyclerView.viewIntentOf(text: String): String? {
        // Taps the row and returns the data of the view intent it started, or null for any other
        // intent or none.
        row(text).performClick()
        idle()
        return shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }

    @Test
    fun techSummitsHomeShowsItsTweetsAfterARetryAndOpensItsTwitterLinks() {
        // The backend refuses the first EventTweets request, set before the home is opened.
        backend.refuseOnce("EventTweets")
        // openTechSummitHome signs in and opens the home after the refusal is set up.
        val list = openTechSummitHome().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The first request is refused: the tweets row shows the refusal's reason, and a tap asks again.
        awaitTrue("the retry") { list.rows().any { "Try again later" in it.text } }
        // Tapping the refusal's row asks for the tweets again.
        list.rows().single { "Try again later" in it.text }.performClick()
        val tweets = listOf("@acmerobotics: Our new arm is on stand A1 all week.", "@gracehopper: Badges picked up, see you in Hall 7!")
        awaitTrue("the tweets") { list.rows().map { it.text.toString() }.containsAll(tweets) }

        // The two hashtag rows open view intents built from the event's hashtag.
        assertEquals("https://x.com/intent/tweet?hashtags=TechSummit", list.viewIntentOf("Tweet with #TechSummit"))
        assertEquals("https://x.com/hashtag/TechSummit", list.viewIntentOf("#TechSummit on X"))
        // A tweet's row opens that tweet's status page.
        assertEquals("https://x.com/acmerobotics/status/1871000000000000002", list.viewIntentOf(tweets[0]))
    }

    @Test
    fun anEventWithoutAHashtagShowsNoTweetsOrTwitterLinks() {
        signInSeedUser(backend, component)
        val main = startFromSplash()
        // Robotics Forum has no hashtag.
        main.openCommunityEvent(2)
        val list = (main.home().shownFragment as EventFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        awaitTrue("the event's home") { list.rows().size > 1 }
        // One more idle, so any row loaded late would show up before the exact list is checked.
        idle()
        // Only the event's rows, with its time zone stated; no hashtag, tweets or shortcut rows.
        assertEquals(
            listOf("Robotics Forum\n2027-06-01\nA day on robot vision and arms.", "Add to calendar", "Times in the event's time zone (UTC)"),
            list.rows().map { it.text.toString() },
        )
    }
}
