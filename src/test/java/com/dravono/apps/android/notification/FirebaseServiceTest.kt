/*
 * Feeds push data straight to the app's FirebaseService, built through Robolectric, and checks the
 * notification it posts and the intent behind its tap. The message's data map sets the title, the
 * text and the tap target, and defaults fill in for missing keys. In the deep-link case, a seed
 * user is signed in against a backend the test starts, and MainActivity is then opened with that
 * tap intent.
 */
package com.dravono.apps.android.notification

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.navigation.Navigation
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.me.MeFragment
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.data.model.SelfUser
import com.dravono.standin.BackendStandIn
import com.google.firebase.messaging.RemoteMessage
import com.valsafen.android.internal.component.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages, received by the app's messaging service as the system hands them over. */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Each call builds and creates a new service, so nothing carries over between messages except
     * the notifications already posted.
     */
    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").setData(mapOf(*data)).build())
    }

    @Test
    fun aMessageBecomesANotificationWhoseTapOpensItsDeepLinkInTheApp() {
        // mp_title and mp_message win over body, id becomes the notification's tag, and dplk
        // becomes the data of the tap intent.
        receive("id" to "push-1", "mp_title" to "Tech Summit", "mp_message" to "Your profile", "body" to "ignored", "dplk" to "dravono://profile")

        // The notification is looked up by the id as its tag and by that string's hashCode as its
        // numeric id.
        val shown = notifications.getNotification("push-1", "push-1".hashCode())
        assertEquals("Tech Summit", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your profile", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("dravono://profile", tap.dataString)

        // This class has no backend rule, so the test starts a backend itself and closes it
        // through use; only the API address is pointed at it.
        BackendStandIn.start().use { backend ->
            System.setProperty("dravono.apiUrl", backend.url())
            signInSeedUser(backend, app.S1() as AppComponent, SelfUser("user-1", "Ada", "Lovelace"))
            val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // With the deep link as its data, the main screen's navigation lands on the profile
            // destination, and single fails unless exactly one MeFragment is shown there.
            assertEquals(R.id.profileDestination, Navigation.findNavController(main, R.id.nav_host_container).currentDestination?.id)
            main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<MeFragment>().single()
            System.clearProperty("dravono.apiUrl")
        }
    }

    @Test
    fun aMessageWithoutItsKeysGetsTheDefaultsAndItsTapOpensTheApp() {
        // Without mp_title the title falls back to the app's default and body serves as the text;
        // with no dplk, the tap opens the splash with no data.
        receive("body" to "Doors open at nine")

        val shown = notifications.allNotifications.single()
        assertEquals("Dravono", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Doors open at nine", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertNull(tap.data)

        // A message with no data gets the default text as well. It is posted alongside the first
        // notification rather than replacing it, and the texts are sorted so the check does not
        // depend on the order the manager lists them in.
        receive()
        val defaults = notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        assertEquals(listOf("Doors open at nine", "You have a new notification").sorted(), defaults.sorted())
    }
}
