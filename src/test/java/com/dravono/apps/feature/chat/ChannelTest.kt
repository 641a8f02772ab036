/*
 * Drives a chat room under Robolectric through the shared ChatScreens helper. Each test logs in,
 * starts the main screen and opens ChatRoomActivity for a seeded channel. It then sends text
 * through the room's input and send button. It checks both the rows the room shows and what the
 * chats repository has kept, read with blockingGet. The offline test turns the connection off and
 * back on around a send, then sends again by tapping the failed row.
 */
package com.dravono.apps.feature.chat

import android.view.View
import android.widget.TextView
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.chat.chatroom.MessageInputEditText
import com.dravono.apps.feature.people.PeopleCarouselActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/** A chat room's message stream (ChannelFragment): its days, sending, a sender's tap and sending again. */
@RunWith(RobolectricTestRunner::class)
class ChannelTest {
    private val screens = ChatScreens()

    @After
    fun close() = screens.close()

    /** The chat room of [channelId], opened as the app opens it. */
    private fun open(channelId: String): View = with(screens) {
        logIn()
        startMain()
        // shown() gives the fragment the activity displays, and requireView() throws if that
        // fragment has no view yet.
        open(ChatRoomActivity::class.java, ChatRoomActivity.newIntent(app, channelId, null)).shown().requireView()
    }

    /**
     * Fills the input and taps send on a room's root view; requireViewById throws if either id is
     * missing from that view.
     */
    private fun View.send(text: String) {
        requireViewById<MessageInputEditText>(R.id.chatMessageInput).setText(text)
        requireViewById<View>(R.id.chatSendButton).performClick()
    }

    @Test
    fun showsAChannelsMessagesUnderTheirDayAndASentMessageStays() = with(screens) {
        val room = open("chat-2")
        // Three rows: the day heading and the two seeded messages that the next assertion lists.
        awaitTrue("the messages") { room.stream().size == 3 }
        assertEquals(listOf("Mon 8 Mar", "you and Alan Turing were added", "Welcome to the group!"), room.stream())

        room.send("Hello channel")
        // Today's heading over it, among the days in date order (the seeded ones are later).
        awaitTrue("the sent message") { Collections.indexOfSubList(room.stream(), listOf("Today", "Hello channel")) >= 0 }
        // The repository is read apart from the screen, and last() is the sent message once it has
        // been kept.
        awaitTrue("the message kept") { stored("chat-2").last() == "Hello channel" }
        // Five rows: the three seeded ones plus the Today heading and the sent message.
        assertEquals(5, room.stream().size)

        // A tap on another's message opens the sender's profile.
        room.messageRow("Welcome to the group!").performClick()
        idle()
        assertEquals(PeopleCarouselActivity::class.java.name, nextStarted()?.component?.className)
    }

    /**
     * Texts of the channel's stored messages, read synchronously with blockingGet from the test
     * component's chats repository.
     */
    private fun stored(channelId: String) = screens.component.chatsRepository.room(channelId, null).blockingGet().messages.map { it.text }

    /** What the row of the message [text] says of its sending. */
    private fun View.sendStatus(text: String): String? = with(screens) {
        // Null when the status view is hidden, so a kept message reads as null and a failed one as
        // its status text.
        messageRow(text).requireViewById<TextView>(R.id.channelMessageStatus).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
    }

    @Test
    fun aMessageSentOfflineShowsItFailedAndATapSendsItAgain() = with(screens) {
        val room = open("chat-1")
        awaitTrue("the messages") { room.stream().size == 4 }
        // Goes offline only after the four rows show, so the room's own load is not what fails.
        online(false)

        room.send("Are you there?")
        awaitTrue("the failed message") { "Are you there?" in room.stream() }
        assertEquals("Not sent. Tap to try again.", room.sendStatus("Are you there?"))
        // A failed send shows in the stream but is not kept in the repository.
        assertFalse("Are you there?" in stored("chat-1"))

        online(true)
        room.messageRow("Are you there?").performClick()
        // Both must hold: the repository keeps the message and the row's status view is hidden
        // again.
        awaitTrue("the message sent") { "Are you there?" in stored("chat-1") && room.sendStatus("Are you there?") == null }
        // take(2) checks that the Today heading and the resent message are the first two rows.
        assertEquals(listOf("Today", "Are you there?"), room.stream().take(2))
    }
}
