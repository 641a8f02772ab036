/*
 * Exercises the conversations list under Robolectric against a running backend, reached either
 * through the app's own navigation or opened directly with ConversationsActivity.createIntent.
 * Each activity that the previous one starts is taken from the application's next started intent
 * and built by start(), and every controller is recorded in started, so that the @After can close
 * them all. techSummitConversations signs in, walks from the splash through the home tab's taps to
 * the list, and openRoom goes one step further into a chat room, handing back a reader of its
 * messages. RecyclerViews are measured and laid out by hand before their rows are read.
 */
package com.dravono.apps.android.ui.conversation.list

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.data.model.SelfUser
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.chat.chatroom.MessageInputEditText
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment
import com.valsafen.android.internal.component.AppComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The conversations list: from the event home's chats shortcut, and opened with ConversationsActivity.createIntent as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class ConversationsJobTest {
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent

    /**
     * Every controller built in a test, closed by closeScreens after it so that late loads do not
     * reach the next test.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun close() = closeScreens(started)

    private fun logIn(email: String, userId: String) {
        // The device is online: a chat room sends only then.
        com.dravono.apps.android.deviceOnline()
        signInSeedUser(backend, component, SelfUser(userId), email)
    }


    private fun open(viewId: String): ConversationsActivity {
        // Opens the list directly with its title, toolbar label, a colour and the view id to load.
        val intent = ConversationsActivity.createIntent(app, "Expo 2027", "Chats", 0xFF3366CC.toInt(), viewId)
        return Robolectric.buildActivity(ConversationsActivity::class.java, intent).setup().get()
    }

    /**
     * One string per visible row; a hidden TextView gives "" so each position is kept, for example
     * unread counts of "1", "" and "".
     */
    private fun RecyclerView.rowTexts(id: Int): List<String> = (0 until childCount).map {
        getChildAt(it).requireViewById<TextView>(id).let { text -> if (text.visibility == View.VISIBLE) text.text.toString() else "" }
    }

    /**
     * RecyclerView only adds rows when laid out; a fixed size this tall lets every row of these
     * short lists be bound, and apply returns the list itself for chaining.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(19200, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 19200)
    }

    private fun <A : Activity> start(type: Class<A>): ActivityController<A> =
        Robolectric.buildActivity(type, requireNotNull(shadowOf(app).nextStartedActivity)).setup().also { started += it }

    /** Ada's Tech Summit conversations, opened from the event home's Chats shortcut. */
    private fun techSummitConversations(): ActivityController<ConversationsActivity> {
        logIn("ada@example.com", "user-1")
        started += Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Half a second lets the splash forward the signed-in user to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val main = start(MainActivity::class.java).get()
        // Home: the community, its Tech Summit, then the home's Chats shortcut.
        fun home() = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HomeTabDecisionMakerFragment>().single().shownFragment!!.requireView()
        // Polls until the row finder returns a view, then clicks it and runs the main looper so
        // the resulting navigation happens.
        fun tap(listId: Int, what: String, row: (RecyclerView) -> View?) {
            var found: View? = null
            awaitTrue(what) { found = home().findViewById<RecyclerView>(listId)?.laidOut()?.let(row); found != null }
            found!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(R.id.recyclerView, "the community") { it.getChildAt(0) }
        // Waits for all three event rows, so the second one is the intended event and not a row of
        // a list still loading.
        tap(R.id.eventsList, "Tech Summit") { list -> list.getChildAt(1).takeIf { list.childCount == 3 } }
        tap(R.id.recyclerView, "the Chats shortcut") { list -> list.children.firstOrNull { (it as? TextView)?.text?.toString() == "Chats" } }
        // The last tap started ConversationsActivity, which is built from that intent.
        return start(ConversationsActivity::class.java)
    }

    /** Taps the conversation in [row] and opens the room it starts, the list stopped behind it. */
    private fun openRoom(conversations: ActivityController<ConversationsActivity>, row: Int): Pair<ChatRoomActivity, () -> List<String>> {
        conversations.get().requireViewById<RecyclerView>(R.id.conversationsList).laidOut().getChildAt(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list is paused and stopped as it would be behind the room, so its later restart
        // reloads it.
        conversations.pause().stop()
        val room = start(ChatRoomActivity::class.java).get()
        // The room's screen sits in a nav host nested in another, hence two
        // primaryNavigationFragment steps.
        val view = room.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        val messages = view.requireViewById<RecyclerView>(R.id.channelMessages)
        // The reader lays out the messages again on each call, so it sees messages that arrive
        // after it was returned.
        return room to { messages.laidOut().children.mapNotNull { it.findViewById<TextView>(R.id.channelMessageText)?.text?.toString() }.toList() }
    }

    @Test
    fun theEventHomesChatsShortcutListsOnesConversationsWhoseRoomSendsToTheSameChat() {
        val conversations = techSummitConversations()
        val list = conversations.get().requireViewById<RecyclerView>(R.id.conversationsList)
        awaitTrue("the conversations") { list.laidOut().childCount == 3 }
        assertEquals("Chats", conversations.get().toolbar?.title)
        assertEquals(listOf("Alan Turing", "Robotics crew", "Cobot Works"), list.rowTexts(R.id.conversationTitle))
        assertEquals(listOf("Let us meet at the keynote.", "Welcome to the group!", "Come and see our arms at booth 40."), list.rowTexts(R.id.conversationLastMessage))
        // Only the first conversation has unread messages, one of them.
        assertEquals(listOf("1", "", ""), list.rowTexts(R.id.conversationUnreadCount))

        val (room, texts) = openRoom(conversations, 0)
        awaitTrue("the chat's messages") { "Let us meet at the keynote." in texts() }
        room.requireViewById<MessageInputEditText>(R.id.chatMessageInput).setText("On my way")
        room.requireViewById<View>(R.id.chatSendButton).performClick()
        // The pending copy shows first; the list is asked again only once the backend holds it.
        awaitTrue("the sent message") {
            "On my way" in texts() && component.chatsRepository.room("chat-1", null).blockingGet().messages.any { it.text == "On my way" }
        }

        // Leaving the room and restarting the list makes it load again, so the sent text becomes
        // the first row's last message and reading the room clears its unread count.
        room.onBackPressedDispatcher.onBackPressed()
        conversations.restart().resume()
        awaitTrue("the row's last message") { list.laidOut().rowTexts(R.id.conversationLastMessage)[0] == "On my way" }
        assertEquals(listOf("", "", ""), list.rowTexts(R.id.conversationUnreadCount))
    }

    @Test
    fun aConversationsRowOpensItsRoomWithoutMakingACallRoom() {
        val conversations = techSummitConversations()
        val list = conversations.get().requireViewById<RecyclerView>(R.id.conversationsList)
        awaitTrue("the conversations") { list.laidOut().childCount == 3 }
        // The group's room is opened twice, so a second open cannot slip a call-room message in
        // either.
        repeat(2) {
            val (room, texts) = openRoom(conversations, 1)
            awaitTrue("the group's messages") { "Welcome to the group!" in texts() }
            room.onBackPressedDispatcher.onBackPressed()
            conversations.restart().resume()
        }
        // The room is read from the repository to count messages that carry a call-room id, which
        // must be none.
        assertEquals(0, component.chatsRepository.room("chat-2", null).blockingGet().messages.count { it.callRoomId != null })
        val refresh = conversations.get().requireViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.conversationsSwipeRefresh)
        // Waiting for the refresh to end makes the row check see the reloaded list, whose last
        // messages are unchanged.
        awaitTrue("the refreshed rows") { !refresh.isRefreshing }
        assertEquals(listOf("Let us meet at the keynote.", "Welcome to the group!", "Come and see our arms at booth 40."), list.laidOut().rowTexts(R.id.conversationLastMessage))
    }

    @Test
    fun aViewWithoutConversationsShowsTheEmptyMessage() {
        logIn("alan@example.com", "user-2")
        // This view holds no conversations for this user, so the load ends with an empty adapter
        // and the error view shown.
        val activity = open("view-other")
        val swipeRefresh = activity.requireViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.conversationsSwipeRefresh)
        awaitTrue("the load to end") { !swipeRefresh.isRefreshing }
        assertEquals(0, activity.requireViewById<RecyclerView>(R.id.conversationsList).adapter?.itemCount)
        assertTrue(activity.requireViewById<View>(R.id.conversationsErrorView).visibility == View.VISIBLE)
    }
}
