/*
 * Opens a chat's details under Robolectric the way a user does: from the Chat tab's list into the
 * room, then a tap on the room's title. openDetails keeps the chat list in a field so that a test
 * can read it again after leaving the room. It returns the room activity, whose shown fragment is
 * then the details. Tests check the details' title, count and participant rows, a participant's
 * tap, leaving a group, and going back to the room.
 */
package com.dravono.apps.feature.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.chat.chatroom.detail.group.GroupChatDetailsFragment
import com.dravono.apps.feature.chat.chatroom.detail.live.ChatDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat's details, which its room's title opens: the title and who takes part. */
@RunWith(RobolectricTestRunner::class)
class ChatDetailsTest {
    private val screens = ChatScreens()

    @After
    fun close() = screens.close()

    /**
     * Set by openDetails; a test that reads it must call openDetails first, or the lateinit access
     * throws.
     */
    private lateinit var list: RecyclerView

    /** Opens the chat in [row] of the Chat tab, then its details. */
    private fun openDetails(row: Int, messages: Int): ChatRoomActivity = with(screens) {
        logIn()
        val main = startMain()
        main.tapTab(R.id.actionChat)
        list = main.shown().requireView().requireViewById<RecyclerView>(R.id.chatList)
        // The three rows are the direct chat, the group and the exhibitor chat in that order,
        // which is why tests pass rows 0 to 2 with 4, 3 and 2 messages.
        awaitTrue("the chats") { list.adapter!!.itemCount == 3 }
        list.rows()[row].performClick()
        // requireNotNull fails the test at once if the row's click started no activity.
        val room = open(ChatRoomActivity::class.java, requireNotNull(nextStarted()))
        val view = room.shown().requireView()
        // Waiting for the expected message count first means the room has loaded before its title
        // is looked at.
        awaitTrue("the messages") { view.stream().size == messages }
        // The title opens the details once the room's own load has come.
        awaitTrue("the title's details") { view.requireViewById<View>(R.id.chatRoomTitle).hasOnClickListeners() }
        view.requireViewById<View>(R.id.chatRoomTitle).performClick()
        // Lets the details fragment come up before the caller reads room.shown().
        idle()
        room
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Names of the participant rows in list order; rows() comes from the screens helper, hence the
     * with(screens).
     */
    private fun View.names(): List<String> = with(screens) {
        requireViewById<RecyclerView>(R.id.participantsList).rows().map { it.requireViewById<TextView>(R.id.name).text.toString() }
    }

    @Test
    fun aGroupsTitleOpensItsDetailsWithItsMembers() = with(screens) {
        val room = openDetails(row = 1, messages = 3)
        val details = room.shown()
        assertTrue(details is GroupChatDetailsFragment)
        val view = details.requireView()
        assertEquals("Robotics crew", view.text(R.id.chatDetailsTitle))
        assertEquals("Group of 3 members", view.text(R.id.chatDetailsCount))
        assertEquals(listOf("Ada Lovelace", "Alan Turing", "Grace Hopper"), view.names())

        // A participant's tap opens their profile.
        view.requireViewById<RecyclerView>(R.id.participantsList).rows()[1].performClick()
        idle()
        // Row 1 is the second name listed, which the profile check expects to be user-2.
        assertOpenedProfile("user-2")
    }

    @Test
    fun aGroupLeftFromItsDetailsIsGoneFromTheChatList() = with(screens) {
        val room = openDetails(row = 1, messages = 3)
        room.shown().requireView().requireViewById<View>(R.id.chatDetailsLeave).performClick()
        // Leaving finishes the room; the chat list kept in the field then drops from three rows to
        // two.
        awaitTrue("the room closed") { room.isFinishing }
        awaitTrue("the chat list without the group") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Alan Turing", "Cobot Works"), list.rows().map { it.requireViewById<TextView>(R.id.chatTitle).text.toString() })
        // The repository's chats for user-1, the first part of what it returns, match the list's
        // titles in the same order.
        assertEquals(listOf("Alan Turing", "Cobot Works"), component.chatsRepository.chats("user-1", null).blockingGet().first.map { it.I() })
    }

    @Test
    fun backFromTheDetailsTheRoomKeepsItsOnePageAndParticipantsList() = with(screens) {
        val room = openDetails(row = 1, messages = 3)
        // Back from the details returns to the room itself.
        room.onBackPressedDispatcher.onBackPressed()
        idle()
        val view = room.shown().requireView()
        // A count of 1 in each container means going back did not add the channel or the
        // suggestions list a second time.
        assertEquals(1, view.requireViewById<ViewGroup>(R.id.chatChannel).childCount)
        assertEquals(1, view.requireViewById<ViewGroup>(R.id.chatMentionSuggestions).childCount)
    }

    @Test
    fun anExhibitorsRowOpensTheExhibitorsPage() = with(screens) {
        val view = openDetails(row = 2, messages = 2).shown().requireView()
        // The exhibitor chat lists one person and the exhibitor; row 1 is the exhibitor, whose tap
        // opens its page rather than a profile.
        assertEquals(listOf("Ada Lovelace", "Cobot Works"), view.names())
        view.requireViewById<RecyclerView>(R.id.participantsList).rows()[1].performClick()
        idle()
        assertOpenedExhibitor("Cobot Works")
    }

    @Test
    fun aDirectChatsTitleOpensTheChatsDetails() = with(screens) {
        // Row 0 is the direct chat, whose details are a ChatDetailsFragment rather than the group
        // one and count two participants.
        val room = openDetails(row = 0, messages = 4)
        val details = room.shown()
        assertTrue(details is ChatDetailsFragment)
        val view = details.requireView()
        assertEquals("Alan Turing", view.text(R.id.chatDetailsTitle))
        assertEquals("2 participants", view.text(R.id.chatDetailsCount))
    }
}
