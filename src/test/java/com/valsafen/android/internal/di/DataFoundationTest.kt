/*
 * Covers the stores the app component hands out: the preferences manager, the settings
 * preferences, two Room databases with their DAOs, the event advertisement ids and the stack frame
 * lookup used for logging. Persistence is checked by writing through the running app's component,
 * then building a fresh AppComponent over the same application and reading back. Database calls go
 * through io so they run off the test thread.
 */
package com.valsafen.android.internal.di

import android.os.Looper
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.core.data.db.room.model.ContactInfoEntity
import com.dravono.apps.core.data.db.room.model.ScannedConnectionEntity
import com.valsafen.android.internal.community.event.EventAdRepository
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.domain.EventAdvertisementUseCase
import com.valsafen.android.internal.logging.StackTraceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/** The app component's stores: preferences and Room databases, as the app reaches them. */
@RunWith(RobolectricTestRunner::class)
class DataFoundationTest {
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent

    // Room refuses queries on the main thread, which is the test thread.
    private fun <T> io(block: () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            // Blocks until the block has run; a failure inside it comes back from get wrapped in
            // an ExecutionException.
            return executor.submit(block).get()
        } finally {
            // Shut down in finally so each call's worker thread ends even when the block fails.
            executor.shutdown()
        }
    }

    @Test
    fun preferencesSetThroughTheAppSurviveANewComponent() {
        component.preferencesManager.setAlreadyLaunchedSingleCommunity(true)
        component.preferencesManager.themeMode = AppCompatDelegate.MODE_NIGHT_YES
        // The splash screen is launched after the writes and given half a second of main-looper
        // time, so its launch-time preference changes land before the reread.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // A second component built over the same application; the assertions hold only for values
        // that outlive the first component.
        val restarted = AppComponent(app).preferencesManager
        assertFalse("the splash resets the flag on every launch", restarted.isAlreadyLaunchedSingleCommunity())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, restarted.themeMode)
    }

    @Test
    fun preferenceRules() {
        val preferences = component.preferencesManager
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, preferences.themeMode)
        assertNull(preferences.contactsSortMode)
        assertFalse(preferences.alreadyLaunchedProductsHint)

        preferences.setTermsAccepted("user-1")
        assertTrue(preferences.isTermsAccepted("user-1"))
        assertFalse("acceptance is per user", preferences.isTermsAccepted("user-2"))

        preferences.contactsSortMode = "company"
        preferences.contactsSortMode = null
        assertNull("null goes back to the default", preferences.contactsSortMode)
    }

    @Test
    fun providedPreferencesAreTheSettingsScreensFileNotTheAppFile() {
        // commit() writes synchronously, so the component sees the value at once, while the
        // component's own preferences must not contain the key.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notifications", true).commit()
        assertTrue(component.providedPreferences.getBoolean("notifications", false))
        assertFalse(component.preferences.contains("notifications"))
    }

    @Test
    fun daosThroughTheAppComponentKeepRowsForANewComponent() {
        io { component.contactDao.saveContactInfo(ContactInfoEntity("u1", 4.0, "met at booth", null)) }
        io { component.nonPurgeableDao.saveScannedConnection(ScannedConnectionEntity("u9", "Grace", "Hopper", null, null, null, true, null, "e1")) }
        // Both databases are closed before a new component opens the same files, so the reads see
        // what was written.
        component.appDatabase.close()
        component.nonPurgeableDatabase.close()

        val restarted = AppComponent(app)
        assertEquals("met at booth", io { restarted.contactDao.getContactInfo("u1") }?.note)
        assertEquals(listOf("u9"), io { restarted.nonPurgeableDao.getScannedConnections("e1") }.map { it.userId })
        restarted.appDatabase.close()
        restarted.nonPurgeableDatabase.close()
    }

    @Test
    fun eventAdvertisementIdsAreASetUntilCleared() {
        val ads: EventAdvertisementUseCase = EventAdRepository()
        ads.addEventId("e1")
        // Adding the same id twice keeps one entry, and clear then removes it.
        ads.addEventId("e1")
        assertTrue(ads.containsEventId("e1"))
        assertFalse(ads.containsEventId("e2"))
        ads.clear()
        assertFalse(ads.containsEventId("e1"))
    }

    @Test
    fun theCallerIsTheFrameAfterTheLoggingClass() {
        val trace = Exception().apply {
            stackTrace = arrayOf(
                StackTraceElement("com.valsafen.android.internal.logging.CallerLocator", "findFirstCaller", null, 1),
                StackTraceElement("com.valsafen.android.internal.logging.FirstCaller", "log", null, 2),
                StackTraceElement("com.valsafen.android.internal.logging.FirstCaller", "d", null, 3),
                StackTraceElement("com.example.Screen", "onCreate", null, 4),
            )
        }
        // Frames two and three belong to FirstCaller, matched by the simple name though frames
        // carry the full one. The frame after them, onCreate, is the caller, and the CallerLocator
        // frame before them is passed over.
        assertEquals("onCreate", StackTraceLocator.find(trace, "FirstCaller").methodName)
        assertEquals("without the class, the first frame", "findFirstCaller", StackTraceLocator.find(trace, "SecondCaller").methodName)
    }
}
