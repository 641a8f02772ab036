/*
 * A Robolectric test drives the app like a user. It starts the launcher activity, prints each
 * visible screen's buttons, texts and web pages, and saves a picture of each screen. If a screen
 * does not start the next activity on its own, act taps the login button or submits the hosted
 * sign-in form, then passes the redirect to the app's WebViewClient. It stops when no new activity
 * starts or after MAX_SCREENS screens.
 */
package com.dravono.apps.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.core.view.drawToBitmap
import org.robolectric.RuntimeEnvironment
import com.dravono.standin.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: runs the app in Robolectric against the stand-in backend on
 * localhost. It starts the launcher activity from the manifest, follows the screens the app opens
 * (logging in on the hosted page as the seed user when it gets there), prints what each screen
 * shows, and saves a PNG of each in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * Throws ClassCastException if the manifest's application is not DravonoApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    /**
     * The directory is created when the test instance is built; mkdirs does nothing if it already
     * exists.
     */
    private val screens = File("target/screens").apply { mkdirs() }
    /**
     * Numbers the picture files and bounds the loop in start.
     */
    private var shown = 0

    @Test
    fun start() {
        // use closes the backend when the loop ends, including when it throws.
        BackendStandIn.start().use { backend ->
            System.setProperty("dravono.apiUrl", backend.url())
            System.setProperty("dravono.webUrl", backend.url())
            // requireNotNull fails the test at once if the package declares no launcher activity.
            var intent: Intent? = requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
            while (intent != null && shown < MAX_SCREENS) {
                val activity = open(intent)
                // The screen gets about two seconds to start an activity by itself; only then does
                // act interact with it, and a null from both ends the loop.
                intent = next() ?: act(activity, backend)
            }
        }
    }

    private fun open(intent: Intent): Activity {
        // The double bang requires an explicit intent with a component, which the launcher intent
        // and recorded started intents are expected to carry.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup drives the activity through create, start, resume and visible before it is
        // inspected.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs main-looper tasks due within the next 500 ms so that delayed UI work shows up in
        // the dump.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val root = activity.window.decorView
        println("== ${type.simpleName}")
        describe(root, "  ")
        runCatching {
            // The third screen, from an activity named LoginActivity, becomes
            // 03-LoginActivity.png; shown is incremented before the file is written.
            val file = File(screens, "%02d-%s.png".format(++shown, type.simpleName))
            // drawToBitmap throws if the view has not been laid out; onFailure prints that and the
            // run goes on.
            file.outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (picture: ${file.path})")
        }.onFailure { println("  (no picture: ${it.message})") }
        return activity
    }

    private fun describe(view: View, indent: String) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Button is tested before TextView because Button is a TextView subclass.
        when (view) {
            is Button -> println("$indent[button] ${view.text}")
            is TextView -> if (view.text.isNotBlank()) println("$indent${view.text}")
            is WebView -> println("$indent[web page] ${shadowOf(view).lastLoadedUrl}")
        }
        // Children are printed at the same indent, so the output is flat rather than nested.
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), indent)
    }

    private fun next(): Intent? {
        // Allows up to 40 rounds of idling and a 50 ms sleep, about two seconds, and returns the
        // first activity the app started. Reading nextStartedActivity removes that intent from the
        // queue.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Does what a user would on screens that wait for one: log in, then sign in on the hosted page. */
    private fun act(activity: Activity, backend: BackendStandIn): Intent? {
        val root = activity.window.decorView
        root.findViewById<Button>(R.id.loginButton)?.let {
            println("-> tapping '${it.text}'")
            it.performClick()
            return next()
        }
        // Any screen without a login button or web view ends the walk.
        val webView = findWebView(root) ?: return null
        val page = shadowOf(webView).lastLoadedUrl ?: return null
        // Only the backend's hosted login page is answered; other pages end the walk.
        if (!page.startsWith(backend.url() + "/auth/login")) return null
        println("-> signing in on the hosted page as ada@example.com")
        // Throws if the hosted page URL carries no return_to parameter.
        val returnTo = android.net.Uri.parse(page).getQueryParameter("return_to")!!
        val connection = postHostedForm(
            page.substringBefore('?'),
            mapOf("email" to "ada@example.com", "password" to "secret", "return_to" to returnTo),
        )
        // Copies the session cookie into the WebView cookie store so that later loads from the
        // backend are signed in.
        CookieManager.getInstance().setCookie(backend.url(), connection.getHeaderField("Set-Cookie"))
        val location = connection.getHeaderField("Location")
        // A synthetic main-frame redirect to the form response's Location, built by hand because
        // the WebView does not load pages under the test.
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Hands the redirect to the app's own WebViewClient; any activity it starts in response is
        // then picked up by next.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
        return next()
    }

    private companion object {
        /**
         * This cap ends the run even if the app keeps opening screens in a cycle.
         */
        const val MAX_SCREENS = 8
    }
}
