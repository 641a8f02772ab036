/*
 * Drives the app's start path under Robolectric: the splash screen's routing, the welcome buttons,
 * sign-in and registration through the hosted web pages, session revocation and the terms screen.
 * Each test gets a fresh backend from the RunningBackend rule. Screens are built with Robolectric
 * controllers and checked by the next started activity, which is read from the application's
 * shadow and consumed by that read. Background results come back on the main looper, so tests idle
 * it or move its clock on before reading. The hosted-page tests post the form over HTTP, copy the
 * session cookie into the CookieManager and hand the returned address to the screen's
 * WebViewClient as a redirect.
 */
package com.dravono.apps.android

import android.content.Intent
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.main.SessionExpiredActivity
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.data.model.SelfUser
import com.dravono.apps.feature.login.LoginWebViewActivity
import com.dravono.apps.feature.login.RegistrationWebViewActivity
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.session.ApiEventsDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    /**
     * Starts the backend around each test with the app's API and web addresses pointed at it, then
     * closes it and clears those addresses when the test ends.
     */
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    /**
     * The app's component, cast to AppComponent; the tests reach the access repository,
     * preferences and counters through it.
     */
    private val component get() = app.S1() as AppComponent

    /**
     * The splash waits before it routes, so the main looper's clock is moved on 500 ms. The intent
     * it started is then taken from the shadow, and a splash that started nothing fails here with
     * the given message.
     */
    private fun splashDestination(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return requireNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) { "the splash opened nothing" }
    }

    @Test
    fun splashCountsTheStartAndSendsASignedOutUserToWelcome() {
        assertEquals(WelcomeActivity::class.java.name, splashDestination().component?.className)
        // One splash start raises the counter by exactly one.
        assertEquals(1, component.feedbackSessionCounter.count)
    }

    @Test
    fun aSplashLeftBeforeItsWaitEndsOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash is finished and destroyed before the 500 ms that are enough in
        // splashDestination, so a routing still pending must be dropped along with the screen.
        splash.get().finish()
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun splashRoutesBySession() {
        // Only the token is written, straight into preferences and not through the repository, so
        // a token exists with no stored user.
        component.preferences.edit().putString("session_auth_token", "orphan").commit()
        assertEquals("a token without a stored user is not a login", WelcomeActivity::class.java.name, splashDestination().component?.className)

        // Each call below builds a new splash and consumes the activity it starts, so each
        // assertion reads only that splash's choice.
        component.accessRepository.continueAsGuest()
        assertEquals(MainActivity::class.java.name, splashDestination().component?.className)

        component.accessRepository.onLoggedIn("token", SelfUser("user-1"))
        assertEquals(MainActivity::class.java.name, splashDestination().component?.className)
    }

    @Test
    fun welcomeOffersLogInAndRegister() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Each click starts one activity and each read consumes it, so the second read sees only
        // the intent from the register click.
        welcome.findViewById<Button>(R.id.loginButton)!!.performClick()
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        welcome.findViewById<Button>(R.id.registerButton)!!.performClick()
        assertEquals(RegistrationWebViewActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    /** Fills in the hosted page's form as the browser would, and returns where the page sends it. */
    private fun submitHostedForm(pageUrl: String, fields: Map<String, String>): String {
        // The form posts back to the page's own address without its query; a page at
        // /auth/login?x=1 posts to /auth/login. The page's hidden fields are merged with the given
        // fields, and on a shared name the given value wins, because the right-hand map of
        // Kotlin's plus overrides the left.
        val action = pageUrl.substringBefore('?')
        val connection = postHostedForm(action, hostedFormFields(pageUrl) + fields)
        assertEquals(302, connection.responseCode)
        // The session cookie goes into the web view's cookie store for the backend address, as a
        // browser would keep it, before the Location header is returned.
        CookieManager.getInstance().setCookie(backend.url(), connection.getHeaderField("Set-Cookie"))
        return connection.getHeaderField("Location")
    }

    /**
     * Hands url to the screen's WebViewClient as a main-frame GET redirect, as the web view would
     * after the form post. The result is true when the client takes the address over instead of
     * letting the web view load it.
     */
    private fun followInWebView(activity: android.app.Activity, url: String): Boolean {
        val webView = activity.window.decorView.findViewWithTag<WebView>(null) ?: findWebView(activity.window.decorView)
        val client = shadowOf(webView).webViewClient
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return client.shouldOverrideUrlLoading(webView, request)
    }

    /**
     * A leaf that is not a WebView fails the cast, and runCatching turns that into null so the
     * search goes on; if no child holds a WebView, first throws.
     */
    private fun findWebView(view: android.view.View): WebView =
        if (view is WebView) view
        else (view as android.view.ViewGroup).let { group ->
            (0 until group.childCount).asSequence().mapNotNull { runCatching { findWebView(group.getChildAt(it)) }.getOrNull() }.first()
        }

    /**
     * Polls up to 50 times, about 2.5 s in all, idling the main looper so the results of
     * background calls are delivered. Returns null when no activity was started in that time.
     */
    private fun awaitStarted(): Intent? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun logInThroughTheHostedPage() {
        val login = Robolectric.buildActivity(LoginWebViewActivity::class.java, LoginWebViewActivity.newIntent(app, null)).setup().get()
        // The screen's web view has loaded the backend's login page, and that address, query
        // included, is the page the form is read from.
        val page = shadowOf(findWebView(login.window.decorView)).lastLoadedUrl
        assertTrue(page, page.startsWith(backend.url() + "/auth/login"))

        val back = submitHostedForm(page, mapOf("email" to "ada@example.com", "password" to "secret"))
        assertTrue(followInWebView(login, back))

        // Sign-in ends on the main screen with the seed user stored, and a new splash afterwards
        // routes straight to the main screen.
        assertEquals(MainActivity::class.java.name, awaitStarted()?.component?.className)
        assertEquals("user-1", component.accessRepository.getSelfUser()?.userId)
        assertEquals(MainActivity::class.java.name, splashDestination().component?.className)
    }

    @Test
    fun registerThroughTheHostedPage() {
        val intent = RegistrationWebViewActivity.newIntent(app, "event-1", "tech-summit")
        val registration = Robolectric.buildActivity(RegistrationWebViewActivity::class.java, intent).setup().get()
        val page = shadowOf(findWebView(registration.window.decorView)).lastLoadedUrl
        assertTrue(page, page.startsWith(backend.url() + "/auth/register"))

        // firstName is posted along with the account fields and is later read back from the stored
        // self user.
        val back = submitHostedForm(page, mapOf("email" to "grace@example.com", "password" to "pw", "firstName" to "Grace"))
        assertTrue(followInWebView(registration, back))

        // Opened for Tech Summit, which takes registrations: the new user attends it, and the screen
        // goes back to the event with its id instead of opening the main screen.
        assertNull(awaitStarted())
        assertTrue(registration.isFinishing)
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(registration).resultCode)
        assertEquals("event-1", shadowOf(registration).resultIntent.getStringExtra("result_event_id"))
        assertEquals("Grace", component.accessRepository.getSelfUser()?.firstName)
        // Attendance is read back from the backend through the app's events data source, so the
        // registration changed the backend's records and not only the screen's result.
        assertTrue(runBlocking { ApiEventsDataSource(component.apiClient).fetchEvent("event-1").isAttending })
    }

    @Test
    fun revokedSessionOpensSessionExpiredWhoseButtonLeadsToLogIn() {
        component.accessRepository.onLoggedIn("token", SelfUser("user-1"))
        // A terms screen is running while the session is revoked. After the main looper runs, the
        // next started activity must be the session-expired screen, and the repository no longer
        // reports a login.
        Robolectric.buildActivity(TermsAndConditionsActivity::class.java).setup()
        component.accessRepository.revokeSession()
        shadowOf(Looper.getMainLooper()).idle()
        val expired = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SessionExpiredActivity::class.java.name, expired.component?.className)
        assertFalse(component.accessRepository.isLoggedIn())

        // The session-expired screen is built from the very intent that was started, so it gets
        // the same extras.
        val screen = Robolectric.buildActivity(SessionExpiredActivity::class.java, expired).setup().get()
        screen.findViewById<Button>(R.id.actionButton)!!.performClick()
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun acceptingTheTermsIsStored() {
        component.accessRepository.onLoggedIn("token", SelfUser("user-1"))
        val controller = Robolectric.buildActivity(TermsAndConditionsActivity::class.java).setup()
        val terms = controller.get()
        val accept = terms.findViewById<Button>(R.id.acceptButton)!!
        // The looper is idled after each tick before the button's state is read; with only one box
        // ticked the button stays off.
        terms.findViewById<android.widget.CheckBox>(R.id.firstCheckBox)!!.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("both boxes must be ticked", accept.isEnabled)
        terms.findViewById<android.widget.CheckBox>(R.id.secondCheckBox)!!.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(accept.isEnabled)

        // After accepting, the screen finishes, the acceptance is stored under the user's id and
        // the user stays signed in.
        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(terms.isFinishing)
        assertTrue(component.preferencesManager.isTermsAccepted("user-1"))
        assertNotNull(component.accessRepository.getSelfUser())
    }
}
