/*
 * Checks the login state that AccessRepository keeps in one SharedPreferences file. Tests make
 * fresh instances over the same preferences, so a new instance reads what an earlier one wrote.
 * Session mode and self id are read through a SessionManager wrapped around the repository.
 */
package com.valsafen.android.internal.access

import android.content.Context
import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import com.dravono.apps.core.data.SessionManager
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.u70.SessionMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessRepositoryTest {

    private lateinit var preferences: SharedPreferences

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Every repository in a test shares this file, which is what lets a second instance
        // restore the session.
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
    }

    @Test
    fun loginIsStoredAndSurvivesANewInstance() {
        val user = SelfUser("u1", "Ann", "Lee", "ann@example.org")
        AccessRepository(preferences).onLoggedIn("token-1", user)

        val restored = AccessRepository(preferences)
        assertTrue(restored.isLoggedIn())
        assertEquals(user, restored.getSelfUser())
        assertEquals("token-1", restored.authToken)
        assertEquals(SessionMode.LOGGED_IN, SessionManager(restored).sessionMode)
        assertEquals("u1", SessionManager(restored).selfId)
    }

    @Test
    fun logoutClearsTheSessionAndTellsSubscribers() {
        val repository = AccessRepository(preferences)
        repository.onLoggedIn("token-1", SelfUser("u1"))
        // Both observers subscribe before logout, and the mode stream first gives the current
        // LOGGED_IN.
        val logouts = repository.e().u2().test()
        val modes = repository.observeSessionMode().test()

        repository.logout()

        // Logout puts false on this stream, whereas revokeSession below puts true on e() itself.
        logouts.assertValue(false)
        modes.assertValues(SessionMode.LOGGED_IN, SessionMode.LOGGED_OUT)
        assertFalse(AccessRepository(preferences).isLoggedIn())
        assertNull(repository.getSelfUser())
    }

    @Test
    fun revokedSessionIsReportedAsRevoked() {
        val repository = AccessRepository(preferences)
        repository.onLoggedIn("token-1", SelfUser("u1"))
        val logouts = repository.e().test()

        repository.revokeSession()

        logouts.assertValue(true)
        // Revocation also drops the stored token.
        assertNull(repository.authToken)
    }

    @Test
    fun guestCanSkipLoginUntilSomeoneLogsIn() {
        val repository = AccessRepository(preferences)
        // A fresh preferences file does not allow skipping login.
        assertFalse(repository.canSkipLogin())

        repository.continueAsGuest()
        // The guest choice is persisted, so a new instance sees it too.
        assertTrue(AccessRepository(preferences).canSkipLogin())
        assertTrue(SessionManager(repository).isInGuestMode())

        // Logging in ends guest skipping, and observeUser then gives the newly logged-in user.
        repository.onLoggedIn("token-2", SelfUser("u2"))
        assertFalse(repository.canSkipLogin())
        repository.observeUser().test().assertValue(SelfUser("u2"))
    }
}
