package com.dravono.apps.feature.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.deviceOnline
import com.dravono.apps.android.awaitTrue as awaitMain
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.feature.chat.video.VonageVideoActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.data.model.SelfUser
import com.dravono.standin.BackendStandIn
import com.valsafen.android.internal.component.AppComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.TimeZone

/** The chat screens' test bench: the stand-in backend, a signed-in user, the app started from its splash. */
internal class ChatScreens {
    private val running = RunningBackend()
    val backend: BackendStandIn = running.start()
    val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    val component get() = app.S1() as AppComponent

    private val started = mutableListOf<ActivityController<*>>()

    // The stand-in dates messages in UTC; a chat's day headings ("today" the device's day) follow the device's zone.
    private val zone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone("UTC")) }

    fun close() {
        // The activities go first, so none runs on into the tests after these.
        closeScreens(started)
        running.close()
        TimeZone.setDefault(zone)
    }

    /** Signs in on the hosted login page and keeps the session it gives, as the login screen does, on a device that is online. */
    fun logIn(email: String = "ada@example.com", userId: String = "user-1") {
        online(true)
        signInSeedUser(backend, component, SelfUser(userId), email)
    }

    /** Whether the device has the internet (a chat sends only online). */
    fun online(online: Boolean) = deviceOnline(online)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for background work (API calls) whose results come back on the main thread. */
    fun awaitTrue(what: String, condition: () -> Boolean) = awaitMain(what, ::idle, condition)

    /** Starts the app from the splash, which sends the signed-in user to MainActivity. */
    fun startMain(): MainActivity {
        started += Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val intent = requireNotNull(shadowOf(app).nextStartedActivity) { "the splash opened nothing" }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }.get()
        idle()
        return main
    }

    /** Starts the activity of [intent] as the system would. */
    fun <A : FragmentActivity> open(type: Class<A>, intent: Intent): A {
        val activity = Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
        idle()
        return activity
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Checks that the last tap opened [userId]'s profile, the people carousel at the person. */
    fun assertOpenedProfile(userId: String) {
        val opened = requireNotNull(nextStarted())
        org.junit.Assert.assertEquals(com.dravono.apps.feature.people.PeopleCarouselActivity::class.java.name, opened.component?.className)
        val person = com.dravono.apps.feature.people.PeopleCarouselArgs.fromBundle(opened.extras!!)
        org.junit.Assert.assertEquals(com.valsafen.android.internal.u00.y.q(userId), person.factory.getItemId(person.startPosition))
    }

    /** Checks that the last tap opened the exhibitor page of [name], in the chat's event (Tech Summit, the seed's exhibitors' event). */
    fun assertOpenedExhibitor(name: String) {
        val opened = requireNotNull(nextStarted())
        org.junit.Assert.assertEquals("event-1", opened.getStringExtra("eventId"))
        val page = open(com.dravono.apps.feature.exhibitors.ExhibitorsActivity::class.java, opened)
        awaitTrue("the exhibitor's page") { page.window.decorView.findViewById<TextView>(R.id.exhibitorName)?.text?.toString() == name }
    }

    /** The fragment the activity's nav host shows now. */
    fun FragmentActivity.shown(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    fun MainActivity.tapTab(itemId: Int) {
        requireViewById<View>(R.id.bottomNavigation).requireViewById<View>(itemId).performClick()
        idle()
    }

    /** What the chat's message stream in this view shows, top to bottom (the newest at the bottom): the days' headings and the messages' texts. */
    fun View.stream(): List<String> {
        val list = requireViewById<RecyclerView>(R.id.channelMessages)
        return list.rows().sortedByDescending { list.getChildAdapterPosition(it) }
            .map { (it.findViewById<TextView>(R.id.channelMessageText) ?: it as TextView).text.toString() }
    }

    /** The row of the message [text] in the chat's message stream in this view. */
    fun View.messageRow(text: String): View = requireViewById<RecyclerView>(R.id.channelMessages).rows()
        .single { it.findViewById<TextView>(R.id.channelMessageText)?.text?.toString() == text }

    /** The names on the call screen's tiles, in their order. */
    fun VonageVideoActivity.tileNames(): List<String> {
        val tiles = supportFragmentManager.findFragmentById(R.id.videoCallRenderer)?.view?.findViewById<android.view.ViewGroup>(R.id.flexbox)
            ?: return emptyList()
        return (0 until tiles.childCount).map { tiles.getChildAt(it).requireViewById<TextView>(R.id.callTileName).text.toString() }
    }

    /** Lays the list out at phone size so its rows exist. */
    fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }
}
