/*
 * Exercises the offline caching of a session video end to end: a caching task pointed at a URL on
 * a local backend, the CacheService it starts, the file it writes under the app's files directory
 * and the notifications it posts. The cache helper builds and registers the task, starts it, then
 * creates the service from the intent the task issued. It then polls until the task reaches DONE
 * or ERROR and its progress notification is gone. One test covers a served video, the other covers
 * a video the server lacks.
 */
package com.valsafen.android.internal.cache

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import com.dravono.standin.BackendStandIn
import com.valsafen.android.api.cache.CachingParameters
import com.valsafen.android.api.cache.CachingTaskStatus
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.api.source.TypedSource
import com.valsafen.android.core.jsenv.AppContextHelper
import com.valsafen.android.core.jsenv.http.HttpClientBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Date

/** Saving a session's video for offline viewing: the caching task, its service and its notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CacheDownloadTest {
    private lateinit var backend: BackendStandIn
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        AppContextHelper.init(app)
        // A permission the manifest asks for, granted at install as the system does.
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC)
    }

    @After
    fun tearDown() = backend.close()

    /** Starts caching [url] as the task does, the service as the system starts it, and waits for the end. */
    private fun cache(id: String, url: String): Pair<CachingTaskImpl, CacheService> {
        val task = CachingTaskImpl(
            id,
            SourceDescription(listOf(TypedSource(url, "video/mp4"))),
            CachingParameters(Date(System.currentTimeMillis() + 86_400_000)),
            com.valsafen.android.internal.kh0.f(),
            com.valsafen.android.internal.ai0.a(),
            object : HttpClientBridge {},
        )
        // Registration comes before start(), so the task is registered with CacheService before
        // any start intent exists.
        CacheService.register(task)
        task.start()
        val intent = requireNotNull(shadowOf(app).nextStartedService) { "the task started no service" }
        // Robolectric records started services without running them, so the service is built from
        // that intent and taken through onCreate and onStartCommand by hand.
        val service = Robolectric.buildService(CacheService::class.java, intent).create().startCommand(0, 1).get()
        // Up to 200 rounds of a 25 ms sleep, about five seconds plus looper time, and each round
        // first runs any pending main-thread work.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The end is told from the download thread: done once the status notification is up.
            val ended = task.getStatus() == CachingTaskStatus.DONE || task.getStatus() == CachingTaskStatus.ERROR
            if (ended && notificationTitles().none { it == "Downloading video" }) return task to service
            Thread.sleep(25)
        }
        throw AssertionError("the download did not end")
    }

    /**
     * Titles come from the android.title extra of every notification currently posted.
     */
    private fun notificationTitles() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence("android.title").toString() }

    @Test
    fun aSessionVideoIsSavedInTheAppFilesWithAProgressNotification() {
        val (task, service) = cache("session-1", backend.url() + "/media/session-1.mp4")

        val file = File(app.filesDir, "cache/session-1/session-1.mp4")
        assertEquals(CachingTaskStatus.DONE, task.getStatus())
        assertTrue(file.readText().startsWith("session-1 frame 0\n"))
        assertEquals(file.length(), task.getBytesCached())
        assertEquals(1.0, task.getPercentageCached(), 0.0)
        assertEquals("Downloading video", shadowOf(service).lastForegroundNotification.extras.getCharSequence("android.title"))
        assertEquals(listOf("Video saved for offline viewing"), notificationTitles())
    }

    @Test
    fun aVideoTheServerDoesNotHaveEndsInAnErrorAndLeavesNoFile() {
        val (task, _) = cache("session-9", backend.url() + "/media/session-9.mp4")

        assertEquals(CachingTaskStatus.ERROR, task.getStatus())
        assertNotNull(task.getError())
        // A failed download must not leave even the session's directory behind.
        assertFalse(File(app.filesDir, "cache/session-9").exists())
        assertEquals(listOf("Video download failed"), notificationTitles())
    }
}
