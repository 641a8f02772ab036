package com.dravono.apps.feature.chat

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment
import com.dravono.apps.feature.people.PeopleCarouselActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Collections
import java.util.TimeZone

/**
 * A channel's message stream (ChannelFragment). Nothing in the first commit opens it, so it is
 * shown over the chat room of the same chat.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelTest {
    private val screens = ChatScreens()
    private val zone = TimeZone.getDefault()

    @Before
    fun utc() {
        // The stand-in dates messages in UTC; "today" is the device's day.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun close() {
        screens.close()
        TimeZone.setDefault(zone)
    }

    /** Whether the device has the internet, as the connectivity service tells. */
    private fun online(online: Boolean) {
        val connectivity = screens.app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun open(channelId: String): ChannelFragment = with(screens) {
        online(true)
        logIn()
        startMain()
        val room = open(ChatRoomActivity::class.java, ChatRoomActivity.newIntent(app, channelId, null))
        ChannelFragment.newInstance(channelId).also {
            room.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    /** What the list shows, top to bottom (the newest at the bottom): the days' headings and the messages' texts. */
    private fun ChannelFragment.rows(): List<String> = with(screens) {
        val list = requireView().requireViewById<RecyclerView>(R.id.channelMessages)
        list.rows().sortedByDescending { list.getChildAdapterPosition(it) }
            .map { (it.findViewById<TextView>(R.id.channelMessageText) ?: it as TextView).text.toString() }
    }

    private fun ChannelFragment.send(text: String) {
        requireView().requireViewById<EditText>(R.id.channelMessageInput).setText(text)
        requireView().requireViewById<View>(R.id.channelSendButton).performClick()
    }

    @Test
    fun showsAChannelsMessagesUnderTheirDayAndASentMessageStays() = with(screens) {
        val fragment = open("chat-2")
        awaitTrue("the messages") { fragment.rows().size == 3 }
        assertEquals(listOf("Mon 8 Mar", "you and Alan Turing were added", "Welcome to the group!"), fragment.rows())

        fragment.send("Hello channel")
        // Today's heading over it, among the days in date order (the seeded ones are later).
        awaitTrue("the sent message") { Collections.indexOfSubList(fragment.rows(), listOf("Today", "Hello channel")) >= 0 }
        awaitTrue("the message kept") { stored("chat-2").last() == "Hello channel" }
        assertEquals(5, fragment.rows().size)

        // A tap on another's message opens the sender's profile.
        fragment.row("Welcome to the group!").performClick()
        idle()
        assertEquals(PeopleCarouselActivity::class.java.name, nextStarted()?.component?.className)
    }

    private fun stored(channelId: String) = screens.component.chatsRepository.room(channelId, null).blockingGet().messages.map { it.text }

    /** The row of the message [text], and what it says of its sending. */
    private fun ChannelFragment.row(text: String): View = with(screens) {
        requireView().requireViewById<RecyclerView>(R.id.channelMessages).rows()
            .single { it.findViewById<TextView>(R.id.channelMessageText)?.text?.toString() == text }
    }

    private fun ChannelFragment.sendStatus(text: String): String? =
        row(text).requireViewById<TextView>(R.id.channelMessageStatus).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun aMessageSentOfflineShowsItFailedAndATapSendsItAgain() = with(screens) {
        val fragment = open("chat-1")
        awaitTrue("the messages") { fragment.rows().size == 4 }
        online(false)

        fragment.send("Are you there?")
        awaitTrue("the failed message") { "Are you there?" in fragment.rows() }
        assertEquals("Not sent. Tap to try again.", fragment.sendStatus("Are you there?"))
        assertFalse("Are you there?" in stored("chat-1"))

        online(true)
        fragment.row("Are you there?").performClick()
        awaitTrue("the message sent") { "Are you there?" in stored("chat-1") && fragment.sendStatus("Are you there?") == null }
        assertEquals(listOf("Today", "Are you there?"), fragment.rows().take(2))
    }
}
