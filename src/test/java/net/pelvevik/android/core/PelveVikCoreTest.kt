/*
 * Drives the SDK's WorkManager workers, its foreground service and CloudClient under Robolectric.
 * sdk() builds a client and installs the result through d.install; tearDown installs null and
 * clears WorkManager's delegate, so every test starts with nothing installed. WorkManager runs on
 * two daemon single-thread executors. run() enqueues a one-time request and polls its state, while
 * await() keeps idling the main looper so that work posted there can progress.
 */
package net.pelvevik.android.core

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.valsafen.android.internal.yx0.w
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.Executors
import java.util.concurrent.Future

@RunWith(RobolectricTestRunner::class)
class PelveVikCoreTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val clock = w()
    /**
     * One thread for WorkManager's executor and one for its task executor; as daemons they don't
     * keep the test JVM alive afterwards.
     */
    private val executors = List(2) { Executors.newSingleThreadExecutor { r -> Thread(r).apply { isDaemon = true } } }

    /**
     * Every call builds and installs a new instance; tests meant to run without one simply never
     * call it.
     */
    private fun sdk(token: String? = null): d {
        val cloud = CloudClient(context, CredentialStore(token), "device-1", clock) { "user-1" }
        return d(c(context, cloud, clock), "Indoor positioning", android.R.drawable.stat_sys_data_bluetooth)
            .also { d.install(it) }
    }

    @Before
    fun setUp() {
        WorkManager.initialize(context, Configuration.Builder()
            .setExecutor(executors[0])
            .setTaskExecutor(executors[1])
            .build())
    }

    @After
    fun tearDown() {
        // Passing null after every test means tests that never call sdk(), such as
        // workersFailWithoutTheSdk, run with null installed.
        d.install(null)
        // Clearing the delegate lets the next test's setUp initialize WorkManager again with fresh
        // executors.
        WorkManagerImpl.setDelegate(null)
    }

    private fun run(worker: Class<out androidx.work.ListenableWorker>): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(worker).build()
        val workManager = WorkManager.getInstance(context)
        // Waiting for the enqueue operation first means getWorkInfoById finds the stored request.
        await(workManager.enqueue(request).result)
        // Up to 500 polls 10 ms apart, plus the time await spends, before failing with the
        // worker's name.
        repeat(500) {
            val state = await(workManager.getWorkInfoById(request.id))!!.state
            // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so a failing worker also
            // returns here.
            if (state.isFinished) return state
            Thread.sleep(10)
        }
        error("${worker.simpleName} did not finish")
    }

    /** Waits for WorkManager's future while running the main looper (the worker is started there). */
    private fun <T> await(future: Future<T>): T {
        // Up to 1000 rounds of 5 ms; each round runs whatever WorkManager has posted to the main
        // looper so far.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // get() cannot block because isDone was checked first; a failure inside the future is
            // rethrown as ExecutionException.
            if (future.isDone) return future.get()
            Thread.sleep(5)
        }
        error("WorkManager did not answer")
    }

    @Test
    fun sendDataWorkerMarksTheSendThroughWorkManager() {
        val sdk = sdk()
        // Only the change is checked: 0 before any work, above 0 once SendDataWorker has
        // succeeded.
        assertEquals(0L, sdk.u().m())
        assertEquals(WorkInfo.State.SUCCEEDED, run(SendDataWorker::class.java))
        assertTrue(sdk.u().m() > 0)
    }

    @Test
    fun workersFailWithoutTheSdk() {
        // No sdk() call here, so every worker runs with nothing installed and each must end
        // FAILED; the worker's name is the assertion message.
        for (worker in listOf(SendDataWorker::class.java, BeaconsPollWorker::class.java,
                SettingsPollWorker::class.java, SurfacePollWorker::class.java, ActivePollWorker::class.java, a::class.java)) {
            assertEquals(worker.simpleName, WorkInfo.State.FAILED, run(worker))
        }
    }

    @Test
    fun pollWorkersReportAFailedFirstLoad() {
        sdk(token = "t")   // a token, but the cloud's URLs are encoded and empty: no answer
        // Cleared after sdk() so the messages checked below can only come from the three workers.
        ShadowLog.clear()
        assertEquals(WorkInfo.State.FAILED, run(BeaconsPollWorker::class.java))
        assertEquals(WorkInfo.State.FAILED, run(SettingsPollWorker::class.java))
        assertEquals(WorkInfo.State.FAILED, run(SurfacePollWorker::class.java))
        val messages = ShadowLog.getLogs().map { it.msg }
        // containsAll lets other messages appear, in any order; only these three are required.
        assertTrue(messages.containsAll(listOf("Failed to load beacons", "Failed to load settings", "Failed to load surfaces")))
    }

    @Test
    fun activePollWorkerFailsWithoutDeviceState() {
        val sdk = sdk()
        sdk.u().N()   // registration gets no answer without a token
        assertTrue(sdk.u().t())
        assertNull(sdk.u().j())
        assertEquals(WorkInfo.State.FAILED, run(ActivePollWorker::class.java))
    }

    @Test
    fun cloudClientGivesNullWithoutAnAnswer() {
        // Two clients cover two cases that give null: no token at all, and a token but no answer.
        val noToken = CloudClient(context, CredentialStore(null), "device-1", clock) { "user-1" }
        assertNull(noToken.fetchSettings())
        assertNull(noToken.registerDevice())
        val emptyUrls = CloudClient(context, CredentialStore("t"), "device-1", clock) { "user-1" }
        assertNull(emptyUrls.fetchGeofences())
        assertNull(emptyUrls.fetchRegions())
    }

    @Test
    fun serviceStartsInTheForegroundWithTheSdkNotification() {
        sdk()
        // startCommand passes flags 0 and start id 1 to onStartCommand; get() returns the created
        // service.
        val service = Robolectric.buildService(PelveVikService::class.java).create().startCommand(0, 1).get()
        assertFalse(service.a())
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals("Indoor positioning", shadowOf(notification).contentTitle)
    }

    @Test
    fun serviceStopsWhenNoSdkIsSetUp() {
        // Nothing is installed; isStoppedBySelf shows the service called stopSelf rather than
        // being stopped from outside.
        val controller = Robolectric.buildService(PelveVikService::class.java).create().startCommand(0, 7)
        assertTrue(controller.get().a())
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun managerStartsAndStopsTheForegroundService() {
        val manager = sdk().u()
        manager.K()
        assertTrue(manager.u())
        // Each of these calls consumes a recorded intent; one start and one stop happen here, so
        // they must be the ones after K() and O().
        assertEquals(PelveVikService::class.java.name, shadowOf(context as android.app.Application).nextStartedService.component!!.className)
        manager.O()
        assertFalse(manager.u())
        assertEquals(PelveVikService::class.java.name, shadowOf(context as android.app.Application).nextStoppedService.component!!.className)
    }
}
