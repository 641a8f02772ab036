/*
 * Exercises the chat room under Robolectric, opened from the Chat tab's list as a user would. The
 * tests cover the message stream, the input with its @ mention suggestions, sending and failed
 * sends, the long-press message menu, reactions, image attachments and their download, and taps
 * that open profiles or exhibitor pages. Each test reads the screen through the room fragment's
 * view and checks it against the chats repository, read with blockingGet.
 * FragmentManager.findFragment finds nested fragments such as ChannelFragment and
 * ParticipantsFragment from their views. Menus are found among the channel's child fragments.
 */
package com.dravono.apps.feature.chat

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment
import com.dravono.apps.feature.chat.chatroom.MessageInputEditText
import com.dravono.apps.feature.chat.chatroom.MessageMenuFragment
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment
import com.dravono.apps.feature.chat.participants.ParticipantsFragment
import com.dravono.apps.feature.people.PeopleCarouselActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.Collections

/** The chat room that the chat list opens: its message stream (the channel), and sending a message with a mention. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    private val screens = ChatScreens()

    @After
    fun close() = screens.close()

    /**
     * Participant names in row order, as a suggestions list shows them.
     */
    private fun RecyclerView.names(): List<String> = with(screens) {
        rows().map { it.requireViewById<TextView>(R.id.name).text.toString() }
    }

    /** Opens the chat in [row] of the Chat tab (the direct chat, then the group), as a user does. */
    private fun openChat(row: Int): ChatRoomFragment = with(screens) {
        logIn()
        val main = startMain()
        main.tapTab(R.id.actionChat)
        val list = main.shown().requireView().requireViewById<RecyclerView>(R.id.chatList)
        // Rows are 0 for the direct chat, 1 for the group and 2 for the exhibitor chat; each
        // caller waits for the room's messages itself.
        awaitTrue("the chats") { list.adapter!!.itemCount == 3 }
        list.rows()[row].performClick()
        val room = open(ChatRoomActivity::class.java, requireNotNull(nextStarted()))
        // The cast fails the test if the room shows any other fragment.
        room.shown() as ChatRoomFragment
    }

    @Test
    fun showsTheMessagesAndSendsOneWithAMentionThatStaysAndOpensTheProfile() = with(screens) {
        val view = openChat(1).requireView()
        awaitTrue("the messages") { view.stream().size == 3 }
        // The system message is told as text, oneself as "you", under the day's heading.
        assertEquals(listOf("Mon 8 Mar", "you and Alan Turing were added", "Welcome to the group!"), view.stream())
        // The suggestions can list people only once the participants have loaded, so the mention
        // is typed after that.
        awaitTrue("the chat's participants") { mentionable(view).isNotEmpty() }

        val input = view.requireViewById<MessageInputEditText>(R.id.chatMessageInput)
        input.setText("See you ")
        // Puts the cursor at the end; each character of the mention is then inserted at the cursor
        // one at a time, as typing would, so the input sees the text change after every character.
        input.setSelection(input.length())
        "@Al".forEach { input.text!!.insert(input.selectionStart, it.toString()) }
        // The participants list offers whom to mention.
        val suggestions = view.requireViewById<RecyclerView>(R.id.participantsList)
        // Only one participant matches the typed prefix.
        assertEquals(listOf("Alan Turing"), suggestions.names())
        suggestions.rows()[0].performClick()
        // No space is typed before the appended word, yet the sent text has one, so picking the
        // suggestion leaves a space after the inserted name.
        input.append("there")
        view.requireViewById<View>(R.id.chatSendButton).performClick()

        // indexOfSubList finds the Today heading directly followed by the sent text; >= 0 means
        // the pair is present in that order.
        awaitTrue("the sent message") { Collections.indexOfSubList(view.stream(), listOf("Today", "See you @Alan Turing there")) >= 0 }
        // The input is emptied after a send.
        assertEquals("", input.text.toString())
        // The message stays in the chat's store, with its mention.
        awaitTrue("the message kept") { component.chatsRepository.room("chat-2", null).blockingGet().messages.last().text == "See you @Alan Turing there" }
        val stored = component.chatsRepository.room("chat-2", null).blockingGet().messages.last()
        // The mention spans 8 to 20: the text before it is 8 characters long and the 12-character
        // mention ends at 20, so the end is exclusive.
        assertEquals(listOf("user-2" to (8 to 20)), stored.mentions.map { it.participant.id to (it.start to it.end) })

        // A tap on the mention opens Alan's profile.
        awaitTrue("the kept message shown") { view.messageRow("See you @Alan Turing there").requireViewById<TextView>(R.id.channelMessageStatus).visibility != View.VISIBLE }
        // The message text must carry exactly one ClickableSpan, the mention's, which the next
        // line calls directly with the text view.
        val text = view.messageRow("See you @Alan Turing there").requireViewById<TextView>(R.id.channelMessageText)
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).single().onClick(text)
        idle()
        assertOpenedProfile("user-2")
    }

    @Test
    fun anAtSignListsTheChatsParticipants() = with(screens) {
        val view = openChat(1).requireView()
        awaitTrue("the messages") { view.stream().size == 3 }
        awaitTrue("the chat's participants") { mentionable(view).isNotEmpty() }
        val list = view.requireViewById<View>(R.id.chatMentionSuggestions)
        // The suggestions container stays hidden until an @ is typed.
        assertFalse(list.isShown)

        val input = view.requireViewById<MessageInputEditText>(R.id.chatMessageInput)
        // Inserting at 0 changes the editable text in place, as typing does.
        input.text!!.insert(0, "@")
        assertTrue(list.isShown)
        // A bare @ lists every participant, the logged-in user included.
        assertEquals(listOf("Ada Lovelace", "Alan Turing", "Grace Hopper"), view.requireViewById<RecyclerView>(R.id.participantsList).names())
        // A name that nobody has closes the list.
        input.text!!.append("Zed")
        assertFalse(list.isShown)
    }

    @Test
    fun anEmptyMessageIsNotSentAndOneThatCannotBeSentShowsItWasNot() = with(screens) {
        val view = openChat(1).requireView()
        awaitTrue("the messages") { view.stream().size == 3 }
        val input = view.requireViewById<MessageInputEditText>(R.id.chatMessageInput)
        input.setText("   ")
        view.requireViewById<View>(R.id.chatSendButton).performClick()
        idle()
        // Whitespace-only text is not sent: the stream keeps its three rows and the input keeps
        // the text.
        assertEquals(3, view.stream().size)
        assertEquals("   ", input.text.toString())

        // Closing backend makes the next send fail, which the row's status text then shows.
        backend.close()
        input.setText("Anyone there?")
        view.requireViewById<View>(R.id.chatSendButton).performClick()

        // The row must both appear and carry the retry text in its status.
        awaitTrue("the failed message") { "Anyone there?" in view.stream() &&
            view.messageRow("Anyone there?").requireViewById<TextView>(R.id.channelMessageStatus).text.toString() == "Not sent. Tap to try again." }
    }

    @Test
    fun theMessageMenuDeletesOnesOwnMessageAndReportsAnothers() = with(screens) {
        val view = openChat(0).requireView()
        // Four rows: a day heading and three messages.
        awaitTrue("the messages") { view.stream().size == 4 }
        // The menu is a child fragment of the channel, so the channel fragment is needed to find
        // it.
        val channel = openChatChannel(view)

        // Long-presses a row and returns the menu's rows; single() fails when the channel holds no
        // menu or more than one.
        fun openMenu(text: String): List<View> {
            view.messageRow(text).performLongClick()
            idle()
            val menu = channel.childFragmentManager.fragments.filterIsInstance<MessageMenuFragment>().single()
            return menu.requireView().requireViewById<RecyclerView>(R.id.recyclerView).rows()
        }
        // Finds the first TextView depth-first, starting with the view itself, so a menu row's
        // title is found however deeply it is nested.
        fun View.title(): TextView? = this as? TextView
            ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).title() } }
        // A missing title turns into the string "null", which then fails the equality check.
        fun List<View>.titles() = map { it.title()?.text.toString() }

        // One's own message can be deleted, not reported.
        val own = openMenu("Yes, from Wednesday on.")
        assertEquals(listOf("Copy", "Delete"), own.titles())
        // Clicks the title view of the second row, Delete.
        own[1].title()!!.performClick()
        awaitTrue("the deleted message gone") { view.stream().size == 3 }
        // drop(1) skips the day heading, leaving the two remaining messages.
        assertEquals(listOf("Hello Ada, are you at the summit?", "Let us meet at the keynote."), view.stream().drop(1))
        // The three stored messages become two in the repository.
        awaitTrue("the message deleted") { component.chatsRepository.room("chat-1", null).blockingGet().messages.size == 2 }

        // Another's message can be reported, not deleted.
        idle()
        val others = openMenu("Hello Ada, are you at the summit?")
        assertEquals(listOf("Copy", "Report"), others.titles())
        // Reporting is confirmed only by a toast; ShadowToast reads the most recent one.
        others[1].title()!!.performClick()
        awaitTrue("the report") { ShadowToast.getTextOfLatestToast() == "Message reported" }
    }

    @Test
    fun aReactionIsStoredAndShownAndChosenAgainTakenBack() = with(screens) {
        val view = openChat(0).requireView()
        awaitTrue("the messages") { view.stream().size == 4 }
        val channel = openChatChannel(view)
        // Each call long-presses the last message and picks the second reaction in its menu.
        fun react() {
            view.messageRow("Let us meet at the keynote.").performLongClick()
            idle()
            val menu = channel.childFragmentManager.fragments.filterIsInstance<MessageMenuFragment>().single()
            menu.requireView().requireViewById<View>(R.id.secondReaction).performClick()
            idle()
        }
        // Null when the reactions view is not visible, so a removed reaction reads as null.
        fun shown() = view.messageRow("Let us meet at the keynote.").requireViewById<TextView>(R.id.channelMessageReactions)
            .takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        // Reactions of chat-1's last stored message, the one reacted to.
        fun stored() = component.chatsRepository.room("chat-1", null).blockingGet().messages.last().reactions

        react()
        awaitTrue("the reaction shown") { shown() == "\u2764\uFE0F" }
        // The second reaction is stored by its name.
        assertEquals(listOf("heart"), stored())

        // Choosing the same reaction again removes it from the row and from storage.
        react()
        awaitTrue("the reaction taken back") { shown() == null }
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun anImagePickedOfflineIsSentByItsTapOnceOnlineAndATapOnTheSentImageDownloadsIt() = with(screens) {
        val fragment = openChat(1)
        val view = fragment.requireView()
        awaitTrue("the messages") { view.stream().size == 3 }
        // Writes three bytes to a file under tmp/ in the app's cache dir, to be picked and later
        // compared with the download.
        val image = File(app.cacheDir, "tmp/crew.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        // Registers the png extension with Robolectric's MimeTypeMap so that the picked file's
        // type can resolve to image/png, which the stored file is checked for.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        // Offline before picking, so the image's first send fails.
        online(false)

        view.requireViewById<View>(R.id.chatAttachImage).performClick()
        val activity = shadowOf(fragment.requireActivity())
        // The attach button must start an activity for a result; requireNotNull fails if it did
        // not.
        val pick = requireNotNull(activity.nextStartedActivityForResult)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        // The file is handed over as a FileProvider content Uri, as a picker would return one.
        val picked = FileProvider.getUriForFile(app, "com.dravono.apps.android.fileprovider", image)
        // Delivers RESULT_OK with that Uri as the data, the way the picker's answer arrives.
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Null when the status view is hidden.
        fun status() = view.messageRow("crew.png").requireViewById<TextView>(R.id.channelMessageStatus).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        // The row is found by the file name and must carry the retry status.
        awaitTrue("the image not sent") { "crew.png" in view.stream() && status() == "Not sent. Tap to try again." }

        // Back online, its tap sends it.
        online(true)
        view.messageRow("crew.png").performClick()
        fun stored() = component.chatsRepository.room("chat-2", null).blockingGet().messages.last().file
        // Sent means the last stored message holds the file and the row's status is hidden.
        awaitTrue("the image sent") { stored()?.name == "crew.png" && status() == null }
        assertEquals("image/png", stored()!!.mimeType)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Sending made no download request.
        assertEquals(0, downloads.requestCount)

        // A tap on the sent image downloads it from its address, which answers the picked bytes.
        view.messageRow("crew.png").performClick()
        // One tap makes one request.
        assertEquals(1, downloads.requestCount)
        // Tries request ids 0 and then 1 and takes the first that exists; its Uri must be the
        // stored url.
        assertEquals(stored()!!.url, shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) }).uri.toString())
        // Reading the stored url returns exactly the bytes written to the picked file.
        assertArrayEquals(image.readBytes(), URL(stored()!!.url).readBytes())
    }

    @Test
    fun anExhibitorsMessageOpensTheExhibitorsPage() = with(screens) {
        val view = openChat(2).requireView()
        // Waits for the exhibitor's message by its text rather than by a row count.
        awaitTrue("Cobot Works' message") { "Come and see our arms at booth 40." in view.stream() }
        view.messageRow("Come and see our arms at booth 40.").performClick()
        idle()
        assertOpenedExhibitor("Cobot Works")
    }

    /**
     * The fragment that owns the message list's view.
     */
    private fun openChatChannel(view: View): ChannelFragment =
        androidx.fragment.app.FragmentManager.findFragment(view.requireViewById(R.id.channelMessages))

    /** Whom the room's mention list can offer: the chat's participants, once the room's own load has brought them. */
    private fun mentionable(view: View) =
        androidx.fragment.app.FragmentManager.findFragment<ParticipantsFragment>(view.requireViewById(R.id.participantsList)).participants

    @Test
    fun aPersonsMessageButtonOpensTheDirectChatWithThem() = with(screens) {
        logIn()
        // Opens the profile through the app navigator for event-1 and user-2, not from a chat.
        val person = open(PeopleCarouselActivity::class.java, component.navigator.navigateToUser(app, "event-1", "user-2", null))
        // findViewById can return null before the profile shows, hence the comparison with true.
        awaitTrue("Alan's profile") { person.findViewById<View>(R.id.messageButton)?.isShown == true }
        person.findViewById<View>(R.id.messageButton)!!.performClick()
        idle()

        val room = open(ChatRoomActivity::class.java, requireNotNull(nextStarted()))
        val view = room.shown().requireView()
        // Four rows, as the direct chat shows elsewhere; index 1 is the first message under the
        // day heading.
        awaitTrue("the chat with Alan") { view.stream().size == 4 }
        assertEquals("Hello Ada, are you at the summit?", view.stream()[1])
    }
}
