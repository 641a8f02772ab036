package com.dravono.apps.android

import android.os.Looper
import com.dravono.standin.BackendStandIn
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The backend stand-in with the app's API and web addresses pointed at it. As a JUnit rule it runs
 * around each test; a test host starts and closes it itself.
 */
class RunningBackend : TestRule, AutoCloseable {
    lateinit var backend: BackendStandIn
        private set

    fun start(seed: java.nio.file.Path = java.nio.file.Paths.get("stubs", "backend-seed.json")): BackendStandIn {
        backend = BackendStandIn.start(seed)
        System.setProperty("dravono.apiUrl", backend.url())
        System.setProperty("dravono.webUrl", backend.url())
        return backend
    }

    override fun close() {
        runCatching { backend.close() }
        System.clearProperty("dravono.apiUrl")
        System.clearProperty("dravono.webUrl")
    }

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            start()
            try {
                base.evaluate()
            } finally {
                close()
            }
        }
    }
}

/** Whether the device has the internet, as the connectivity service tells (a chat sends only online). */
fun deviceOnline(online: Boolean = true) {
    val connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** Waits for background work (API calls) whose results come back on the main thread: [idle] runs what is due, then [condition] is asked. */
fun awaitTrue(what: String, idle: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, condition: () -> Boolean) {
    repeat(100) {
        idle()
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}

/**
 * Destroys the started screens, last first, then runs out the frames and animations they queued:
 * left queued, those stall the compose views of the tests after these.
 */
fun closeScreens(started: MutableList<out ActivityController<*>>) {
    started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    started.clear()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}

/** Whether the backend's store, asked through the app's [api], holds the session [sessionId] as bookmarked. */
fun storedSessionBookmark(api: com.valsafen.android.internal.api.ApiClient, sessionId: String): Boolean =
    api.execute("Session", "query Session { x }", org.json.JSONObject().put("sessionId", sessionId)).getJSONObject("session").getBoolean("isBookmarked")
