/*
 * Checks the main screen's Chat tab under Robolectric. After logging in and tapping the tab, each
 * test waits for the three seeded chats and then checks the list row by row. A tap on a row or on
 * its video call button starts ChatRoomActivity. The test takes that intent through nextStarted()
 * and opens it with the helper. Coming back from a read room is checked against the row, the tab's
 * badge and the repository. The last test switches the account through the picker among the list
 * fragment's child fragments and sees the list reload with that account's chats.
 */
package com.dravono.apps.feature.chat

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.chat.list.ChatListFragment
import com.dravono.apps.feature.chat.list.account.AccountsFragment
import com.dravono.apps.feature.chat.video.VonageVideoActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Chat tab: the chat list of the account one chats as, and the account picker. */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    private val screens = ChatScreens()

    @After
    fun close() = screens.close()

    /**
     * Titles of the rows in the order the list holds them.
     */
    private fun RecyclerView.titles(): List<String> = with(screens) {
        rows().map { it.requireViewById<TextView>(R.id.chatTitle).text.toString() }
    }

    /** Ada's main screen on the Chat tab, with its list once her three chats show. */
    private fun ChatScreens.chatTab() = run {
        logIn()
        val main = startMain()
        main.tapTab(R.id.actionChat)
        val list = main.shown().requireView().requireViewById<RecyclerView>(R.id.chatList)
        awaitTrue("the chats") { list.adapter!!.itemCount == 3 }
        main to list
    }

    @Test
    fun chatTabListsOnesChatsWithUnreadCountsAndOpensAChat() = with(screens) {
        logIn()
        val main = startMain()
        main.tapTab(R.id.actionChat)
        val fragment = main.shown() as ChatListFragment
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.chatList)
        awaitTrue("the chats") { list.adapter!!.itemCount == 3 }

        // Latest activity first; the direct and exhibitor chats are named after the other side.
        assertEquals(listOf("Alan Turing", "Robotics crew", "Cobot Works"), list.titles())
        // Row 0, the latest chat, holds the one unread message.
        val first = list.rows()[0]
        assertEquals("1", first.requireViewById<TextView>(R.id.chatUnreadCount).text.toString())
        assertEquals("Let us meet at the keynote.", first.requireViewById<TextView>(R.id.chatLastMessage).text.toString())
        // The tab's badge counts the same unread message.
        val bar = main.requireViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The badge must exist and number 1; a missing badge gives null, which never equals 1.
        awaitTrue("the tab badge") { bar.getBadge(R.id.actionChat)?.number == 1 }

        first.performClick()
        // requireNotNull fails the test if the click started nothing.
        val intent = requireNotNull(nextStarted())
        assertEquals(ChatRoomActivity::class.java.name, intent.component?.className)
        // The room gets both the channel and the account it is opened for as string extras.
        assertEquals("chat-1", intent.getStringExtra("channel_id"))
        assertEquals("user-1", intent.getStringExtra("account_id"))
    }

    @Test
    fun readingAChatClearsItsUnreadCountAndTheTabBadge() = with(screens) {
        val (main, list) = chatTab()
        val bar = main.requireViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Waiting on the badge first makes sure the unread count has reached the bar before the
        // chat is read.
        awaitTrue("the tab badge") { bar.getBadge(R.id.actionChat)?.number == 1 }

        list.rows()[0].performClick()
        val room = open(ChatRoomActivity::class.java, requireNotNull(nextStarted()))
        val messages = room.shown().requireView().requireViewById<RecyclerView>(R.id.channelMessages)
        // Going back only after the four rows show lets the room finish its load before it closes.
        awaitTrue("the messages") { messages.adapter!!.itemCount == 4 }
        room.onBackPressedDispatcher.onBackPressed()

        // isShown is false once the unread view or any of its ancestors is not visible.
        awaitTrue("the read chat") { !list.rows()[0].requireViewById<TextView>(R.id.chatUnreadCount).isShown }
        // Compared with false, so a badge that is missing rather than hidden does not pass.
        awaitTrue("the badge gone") { bar.getBadge(R.id.actionChat)?.isVisible == false }
        // Summed over all of user-1's stored chats, not just the first row, the unread count must
        // be zero.
        assertEquals(0, component.chatsRepository.chats("user-1", null).blockingGet().first.sumOf { it.unreadCount })
    }

    @Test
    fun aRowsVideoCallMakesACallRoomWhoseMessageJoinsTheCall() = with(screens) {
        val (_, list) = chatTab()
        // The click goes to the row's own video call button rather than the row, and the
        // repository check below reads the resulting message from chat-1.
        list.rows()[0].requireViewById<View>(R.id.chatVideoCall).performClick()
        val room = open(ChatRoomActivity::class.java, requireNotNull(nextStarted())).shown().requireView()

        awaitTrue("the call room's message") { "Video call: tap to join" in room.stream() }
        // The last stored message of chat-1 carries a callRoomId, so the call room is kept with
        // the chat and not only on screen.
        assertTrue(component.chatsRepository.room("chat-1", null).blockingGet().messages.last().callRoomId != null)
        room.messageRow("Video call: tap to join").performClick()
        var started: Intent? = null
        // Keeps the intent found by the check that passed instead of calling nextStarted() again
        // after the wait.
        awaitTrue("the call screen") { nextStarted()?.also { started = it } != null }
        assertEquals(VonageVideoActivity::class.java.name, started!!.component?.className)
        // The helper opens the started call screen so that its tiles can be read; a single tile,
        // for the logged-in user, is expected.
        val call = open(VonageVideoActivity::class.java, started!!)
        awaitTrue("ada's tile") { call.tileNames() == listOf("Ada Lovelace") }
    }

    @Test
    fun choosingTheExhibitorTeamShowsTheTeamsChats() = with(screens) {
        logIn()
        val main = startMain()
        main.tapTab(R.id.actionChat)
        val fragment = main.shown() as ChatListFragment
        val view = fragment.requireView()
        val list = view.requireViewById<RecyclerView>(R.id.chatList)
        awaitTrue("the chats") { list.adapter!!.itemCount == 3 }
        // The list's title names the account being chatted as, here the logged-in person.
        assertEquals("Ada Lovelace", view.requireViewById<TextView>(R.id.chatListTitle).text.toString())
        // Oneself is selected, and the other account has nothing unread.
        assertFalse(view.requireViewById<TextView>(R.id.chatAccountUnread).isShown)

        view.requireViewById<android.view.View>(R.id.chatAccountSwitcher).performClick()
        idle()
        // The picker is a child fragment of the list fragment; single() fails if there is none or
        // more than one.
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<AccountsFragment>().single()
        val accounts = picker.requireView().requireViewById<RecyclerView>(R.id.accountsList)
        val names = accounts.rows().map { it.requireViewById<TextView>(R.id.accountName).text.toString() }
        assertEquals(listOf("Ada Lovelace", "Acme Robotics"), names)
        // Row 1 is the second account, the exhibitor team.
        accounts.rows()[1].performClick()

        // Waits for exactly one row, whose title is the team's only chat.
        awaitTrue("the team's chats") { list.adapter!!.itemCount == 1 && list.titles() == listOf("Grace Hopper") }
        assertEquals("Acme Robotics", view.requireViewById<TextView>(R.id.chatListTitle).text.toString())
        // The badge now counts the other account's (one's own) unread message.
        val badge = view.requireViewById<TextView>(R.id.chatAccountUnread)
        assertTrue(badge.isShown)
        assertEquals("1", badge.text.toString())
    }
}
