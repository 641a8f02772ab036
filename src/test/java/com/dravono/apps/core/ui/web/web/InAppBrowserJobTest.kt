package com.dravono.apps.core.ui.web.web

import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.findWebView
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsActivity
import com.dravono.standin.BackendStandIn
import com.valsafen.android.internal.component.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app browser, opened as the terms screen opens its privacy page. */
@RunWith(RobolectricTestRunner::class)
class InAppBrowserJobTest {
    /**
     * As a rule, the backend is started before the test and closed after it.
     */
    @get:Rule
    val running = RunningBackend()
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent

    /** Follows a link of the page as a tap on it does. */
    private fun tap(page: WebView, url: String): Boolean = shadowOf(page).webViewClient.shouldOverrideUrlLoading(
        page,
        object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            // Main frame and gesture set, no redirect: the request a tap on a link in the page
            // makes.
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        },
    )

    @Test
    fun thePageHasTheSessionAndTheAppsOwnLinksOpenInTheApp() {
        signInSeedUser(running.backend, component)
        // An intent that no activity takes fails as on a device.
        shadowOf(app).checkActivities(true)
        val terms = Robolectric.buildActivity(TermsAndConditionsActivity::class.java).setup().get()
        terms.findViewById<Button>(R.id.privacyButton)!!.performClick()
        // The browser is built from the very intent the privacy button started, so it gets that
        // intent's extras.
        val browser = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = findWebView(browser.window.decorView)!!
        assertEquals(running.backend.url() + "/privacy", shadowOf(page).lastLoadedUrl)
        assertEquals(
            BackendStandIn.REFRESH_TOKEN_COOKIE + "=" + component.accessRepository.authToken,
            CookieManager.getInstance().getCookie(running.backend.url()),
        )

        // Each link, in an app scheme or in web form, is taken by the client and becomes an intent
        // resolving to MainActivity. With checkActivities(true), starting an intent that no
        // activity takes would have thrown.
        for (link in listOf("dravono://event/event-1", "https://eventapp.app.events.example/e/tech-summit", "eventapp://event/event-1")) {
            assertTrue(link, tap(page, link))
            assertEquals(link, MainActivity::class.java.name, shadowOf(app).nextStartedActivity.resolveActivity(app.packageManager)?.className)
        }
        // Other pages, and the app's sign-in pages, load in the page.
        assertFalse(tap(page, running.backend.url() + "/terms"))
        assertFalse(tap(page, "https://eventapp.app.events.example/auth/login"))
    }
}
