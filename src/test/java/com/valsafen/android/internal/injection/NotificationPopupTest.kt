/*
 * Drives the in-app notification popup end to end under Robolectric. A rule provides a running
 * backend, and the seed user is signed in before each test. startMain goes through the splash to
 * reach MainActivity. Popups are found as NotificationPopupView children of the activity's content
 * frame. Time moves only when the paused main looper is idled, so every timeout asserted here is
 * in virtual milliseconds. The tests cover link and screen routing on tap, the auto-hide of
 * ordinary popups, the buttons of actionable popups, replacement by a newer popup, and no popup on
 * a paused or destroyed screen.
 */
package com.valsafen.android.internal.injection

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.core.ui.widget.NotificationPopupView
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.notifications.LinkNotification
import com.valsafen.android.internal.notifications.ScreenNotification
import com.valsafen.android.internal.z60.ActionableNotification
import com.valsafen.android.internal.z60.NotificationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** In-app notification popups (NotificationPresenter) and their taps (NotificationNavigator), over MainActivity. */
@RunWith(RobolectricTestRunner::class)
class NotificationPopupTest {
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    /**
     * Read afresh on each access, so it always belongs to the application of the running test.
     */
    private val component get() = app.S1() as AppComponent
    private val presenter get() = component.notificationPresenter

    @Before
    fun startBackend() {
        // startMain asserts that the splash opens MainActivity, and that depends on this sign-in
        // having happened first.
        signInSeedUser(backend, component)
    }

    /**
     * Runs every main-looper task that falls due within the given virtual time. Popup timers only
     * fire through this call.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts the app from the splash, which sends the signed-in user to MainActivity. */
    private fun startMain(): ActivityController<MainActivity> {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Half a second of looper time lets the splash start its next activity before that start
        // is read back.
        advance(500)
        val intent = requireNotNull(shadowOf(app).nextStartedActivity) { "the splash opened nothing" }
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // MainActivity is built from the exact intent the splash sent, so anything that intent
        // carries reaches the activity.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { advance(100) }
    }

    private fun MainActivity.popups(): List<NotificationPopupView> {
        // Only the direct children of the content frame are searched for popups.
        val content = findViewById<ViewGroup>(android.R.id.content)!!
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<NotificationPopupView>()
    }

    private fun NotificationPopupView.text(id: Int) = findViewById<TextView>(id)!!

    private fun show(main: MainActivity, notification: NotificationData): NotificationPopupView {
        presenter.showNotification(main, notification)
        advance(100)
        // single() fails if no popup was shown, or if an older popup is still present next to the
        // new one.
        return main.popups().single()
    }

    @Test
    fun aNotificationShowsAsAPopupAndATapOpensItsLink() {
        val main = startMain().get()
        val popup = show(main, NotificationData("New message", "Ada wrote to you", LinkNotification("dravono://chat")))
        assertEquals("New message", popup.text(R.id.f_3).text.toString())
        assertEquals("Ada wrote to you", popup.text(R.id.e).text.toString())
        // An ordinary notification has no action button, so that view is GONE.
        assertEquals(View.GONE, popup.text(R.id.b).visibility)

        // For a link, the tap starts MainActivity with ACTION_VIEW on that link.
        popup.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("dravono://chat", opened.dataString)

        // An ordinary notification leaves by itself after three seconds.
        advance(2_500)
        // 100 ms from show() plus 2,500 ms gives 2.6 s, and the popup is still there. Another
        // 1,500 ms brings the total to 4.1 s, past the three-second mark, so the popup is gone.
        assertEquals(1, main.popups().size)
        advance(1_500)
        assertTrue(main.popups().isEmpty())
    }

    @Test
    fun tapsRouteByKind() {
        val main = startMain().get()
        // Without a link, MainActivity takes the tap itself (the notifications item): nothing is opened.
        show(main, NotificationData("Reminder", null, LinkNotification(null))).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        // Four seconds let this popup expire, so the next show() finds exactly one popup.
        advance(4_000)

        // A screen notification opens the screen's link in MainActivity.
        show(main, NotificationData("Agenda", null, ScreenNotification("agenda", mapOf("day" to "2")))).performClick()
        // The screen name becomes the link's path and each parameter becomes a query pair.
        assertEquals("dravono://screen/agenda?day=2", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun anActionableNotificationStaysWithShowAndDismissButtons() {
        val main = startMain().get()
        val popup = show(main, ActionableNotification("Meeting request", "Bob asks to meet", LinkNotification("dravono://events")))
        val showButton = popup.text(R.id.b)
        val dismissButton = popup.text(R.id.c_3)
        assertEquals("Show", showButton.text.toString())
        assertEquals("Dismiss", dismissButton.text.toString())
        // After 5.1 s, well past an ordinary popup's three seconds, the actionable popup is still
        // the same instance.
        advance(5_000)
        assertEquals(listOf(popup), main.popups())

        dismissButton.performClick()
        advance(1_000)
        assertTrue(main.popups().isEmpty())
        // Dismissing removes the popup and starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)

        // Tapping Show opens the link and also removes the popup; the removal is checked after one
        // more second.
        show(main, ActionableNotification("Meeting request", null, LinkNotification("dravono://events"))).text(R.id.b).performClick()
        assertEquals("dravono://events", shadowOf(app).nextStartedActivity.dataString)
        advance(1_000)
        assertTrue(main.popups().isEmpty())
    }

    @Test
    fun aNewNotificationReplacesTheShownOneAndNoneShowsOnAPausedScreen() {
        val controller = startMain()
        val main = controller.get()
        val first = show(main, ActionableNotification("First", null, LinkNotification(null)))
        // Shown without idling after the first popup, so the second one has to replace it.
        presenter.showNotification(main, NotificationData("Second", null, LinkNotification(null)))
        advance(1_000)
        val second = main.popups().single()
        // The first popup view is not reused: a new view takes its place.
        assertNotSame(first, second)
        assertEquals("Second", second.text(R.id.f_3).text.toString())
        // Lets the second, ordinary popup expire before the pause.
        advance(4_000)

        controller.pause()
        // Presenting to a paused activity adds nothing.
        presenter.showNotification(main, NotificationData("Hidden", null, LinkNotification(null)))
        advance(100)
        assertTrue(main.popups().isEmpty())

        // A popup goes with its activity.
        controller.resume()
        show(main, ActionableNotification("Stays", null, LinkNotification(null)))
        controller.pause().stop().destroy()
        advance(1_000)
        assertTrue(main.popups().isEmpty())
    }
}
