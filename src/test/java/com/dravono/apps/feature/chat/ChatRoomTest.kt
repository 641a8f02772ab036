package com.dravono.apps.feature.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment
import com.dravono.apps.feature.chat.chatroom.MessageInputEditText
import com.dravono.apps.feature.chat.chatroom.MessageMenuFragment
import com.dravono.apps.feature.people.PeopleCarouselActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The chat room that the chat list opens: its messages, and sending one with a mention. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    private val screens = ChatScreens()

    @After
    fun close() = screens.close()

    private fun RecyclerView.texts(): List<String> = with(screens) {
        rows().map { it.requireViewById<TextView>(R.id.messageText).text.toString() }
    }

    private fun RecyclerView.names(): List<String> = with(screens) {
        rows().map { it.requireViewById<TextView>(R.id.name).text.toString() }
    }

    /** Opens the chat in [row] of the Chat tab (the direct chat, then the group), as a user does. */
    private fun openChat(row: Int): ChatRoomFragment = with(screens) {
        logIn()
        val main = startMain()
        main.tapTab(R.id.actionChat)
        val list = main.shown().requireView().requireViewById<RecyclerView>(R.id.chatList)
        awaitTrue("the chats") { list.adapter!!.itemCount == 3 }
        list.rows()[row].performClick()
        val room = open(ChatRoomActivity::class.java, requireNotNull(nextStarted()))
        room.shown() as ChatRoomFragment
    }

    @Test
    fun showsTheMessagesAndSendsOneWithAMentionThatStays() = with(screens) {
        val fragment = openChat(1)
        val view = fragment.requireView()
        val messages = view.requireViewById<RecyclerView>(R.id.chatMessages)
        awaitTrue("the messages") { messages.adapter!!.itemCount == 2 }
        // The system message is told as text, oneself as "you".
        assertEquals(listOf("you and Alan Turing were added", "Welcome to the group!"), messages.texts())

        val input = view.requireViewById<MessageInputEditText>(R.id.chatMessageInput)
        input.setText("See you ")
        input.setSelection(input.length())
        "@Al".forEach { input.text!!.insert(input.selectionStart, it.toString()) }
        // The participants list offers whom to mention.
        val suggestions = view.requireViewById<RecyclerView>(R.id.participantsList)
        assertEquals(listOf("Alan Turing"), suggestions.names())
        suggestions.rows()[0].performClick()
        input.append("there")
        view.requireViewById<View>(R.id.chatSendButton).performClick()

        awaitTrue("the sent message") { messages.adapter!!.itemCount == 3 }
        assertEquals("See you @Alan Turing there", messages.texts()[2])
        assertEquals("", input.text.toString())
        // The message stays in the chat's store, with its mention.
        val stored = component.chatsRepository.room("chat-2", null).blockingGet().messages.last()
        assertEquals("See you @Alan Turing there", stored.text)
        assertEquals(listOf("user-2" to (8 to 20)), stored.mentions.map { it.participant.id to (it.start to it.end) })
    }

    @Test
    fun anAtSignListsTheChatsParticipants() = with(screens) {
        val view = openChat(1).requireView()
        awaitTrue("the messages") { view.requireViewById<RecyclerView>(R.id.chatMessages).adapter!!.itemCount == 2 }
        val list = view.requireViewById<View>(R.id.chatMentionSuggestions)
        assertFalse(list.isShown)

        val input = view.requireViewById<MessageInputEditText>(R.id.chatMessageInput)
        input.text!!.insert(0, "@")
        assertTrue(list.isShown)
        assertEquals(listOf("Ada Lovelace", "Alan Turing", "Grace Hopper"), view.requireViewById<RecyclerView>(R.id.participantsList).names())
        // A name that nobody has closes the list.
        input.text!!.append("Zed")
        assertFalse(list.isShown)
    }

    @Test
    fun aMessageThatCannotBeSentStaysInTheInput() = with(screens) {
        val fragment = openChat(1)
        val view = fragment.requireView()
        val messages = view.requireViewById<RecyclerView>(R.id.chatMessages)
        awaitTrue("the messages") { messages.adapter!!.itemCount == 2 }

        backend.close()
        val input = view.requireViewById<MessageInputEditText>(R.id.chatMessageInput)
        input.setText("Anyone there?")
        view.requireViewById<View>(R.id.chatSendButton).performClick()

        awaitTrue("the error") { ShadowToast.showedToast("The message could not be sent") }
        assertEquals("Anyone there?", input.text.toString())
        assertEquals(2, messages.adapter!!.itemCount)
    }

    @Test
    fun theMessageMenuDeletesOnesOwnMessageAndReportsAnothers() = with(screens) {
        val fragment = openChat(0)
        val messages = fragment.requireView().requireViewById<RecyclerView>(R.id.chatMessages)
        awaitTrue("the messages") { messages.adapter!!.itemCount == 3 }

        fun openMenu(position: Int): List<View> {
            messages.rows()[position].performLongClick()
            idle()
            val menu = fragment.childFragmentManager.fragments.filterIsInstance<MessageMenuFragment>().single()
            return menu.requireView().requireViewById<RecyclerView>(R.id.recyclerView).rows()
        }
        fun View.title(): TextView? = this as? TextView
            ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).title() } }
        fun List<View>.titles() = map { it.title()?.text.toString() }

        // One's own message can be deleted, not reported.
        val own = openMenu(1)
        assertEquals(listOf("Copy", "Delete"), own.titles())
        own[1].title()!!.performClick()
        awaitTrue("the deleted message gone") { messages.adapter!!.itemCount == 2 }
        assertEquals(listOf("Hello Ada, are you at the summit?", "Let us meet at the keynote."), messages.texts())
        assertEquals(2, component.chatsRepository.room("chat-1", null).blockingGet().messages.size)

        // Another's message can be reported, not deleted.
        idle()
        val others = openMenu(0)
        assertEquals(listOf("Copy", "Report"), others.titles())
        others[1].title()!!.performClick()
        awaitTrue("the report") { ShadowToast.getTextOfLatestToast() == "Message reported" }
    }

    @Test
    fun aPersonsMessageButtonOpensTheDirectChatWithThem() = with(screens) {
        logIn()
        val person = open(PeopleCarouselActivity::class.java, component.navigator.navigateToUser(app, "event-1", "user-2", null))
        awaitTrue("Alan's profile") { person.findViewById<View>(R.id.messageButton)?.isShown == true }
        person.findViewById<View>(R.id.messageButton)!!.performClick()
        idle()

        val room = open(ChatRoomActivity::class.java, requireNotNull(nextStarted()))
        val messages = room.shown().requireView().requireViewById<RecyclerView>(R.id.chatMessages)
        awaitTrue("the chat with Alan") { messages.adapter!!.itemCount == 3 }
        assertEquals("Hello Ada, are you at the summit?", messages.texts()[0])
    }
}
