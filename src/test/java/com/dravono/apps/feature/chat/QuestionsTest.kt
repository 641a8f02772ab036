/*
 * Opens session-1's live discussion as the default seed user and works its questions tab: the
 * order of the seeded questions, the asker's name opening a profile, a new question asked, and an
 * up-vote that reorders the list. The order is read from the rows the bench lays out, and the
 * stored state from the chats repository, whose blockingGet holds the test until the answer
 * arrives. The checks run in one test because each step starts from the list the step before left.
 */
package com.dravono.apps.feature.chat

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomActivity
import com.dravono.apps.feature.people.PeopleCarouselArgs
import com.valsafen.android.internal.u00.y
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The questions of a live discussion: most up-voted first, the asker's profile, asked and up-voted. */
@RunWith(RobolectricTestRunner::class)
class QuestionsTest {
    private val screens = ChatScreens()

    @After
    fun close() = screens.close()

    /**
     * Reads questionText from each laid-out row; a row without that view makes requireViewById
     * throw.
     */
    private fun RecyclerView.texts(): List<String> = with(screens) {
        rows().map { it.requireViewById<TextView>(R.id.questionText).text.toString() }
    }

    @Test
    fun asksAQuestionAndAnUpVoteReordersTheList() = with(screens) {
        logIn()
        val view = open(LiveDiscussionChatRoomActivity::class.java, LiveDiscussionChatRoomActivity.createIntent(app, "session-1"))
            .requireViewById<View>(R.id.liveDiscussionContainer)
        // Waiting for the chat list makes sure the discussion has loaded before its tabs are used.
        awaitTrue("the chat") { view.findViewById<RecyclerView>(R.id.channelMessages) != null }
        view.requireViewById<RadioButton>(R.id.liveDiscussionQuestionsTab).performClick()
        idle()
        val list = view.requireViewById<RecyclerView>(R.id.questionsList)
        // Two seeded questions; the count is read from the adapter rather than from laid-out rows.
        awaitTrue("the questions") { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Is there a recording?", "Will the slides be shared?"), list.texts())
        // The asker's name opens their profile.
        list.rows()[0].requireViewById<View>(R.id.questionUserName).performClick()
        idle()
        // The tap starts the people carousel; its args, taken from the started intent, must point
        // at user-3, the asker of the first question.
        val person = PeopleCarouselArgs.fromBundle(nextStarted()!!.extras!!)
        assertEquals(y.q("user-3"), person.factory.getItemId(person.startPosition))

        val input = view.requireViewById<EditText>(R.id.questionsInput)
        input.setText("Where is room B?")
        view.requireViewById<View>(R.id.questionsSendButton).performClick()
        // The count reaching three shows the question went to the backend and came back into the
        // list.
        awaitTrue("the asked question") { list.adapter?.itemCount == 3 }
        // The input field is emptied once the question is sent.
        assertEquals("", input.text.toString())
        // No votes yet, and asked before the seeded ones: last.
        assertEquals("Where is room B?", list.texts().last())

        // Up-voted, the newer of two equally voted questions comes first.
        list.rows()[1].requireViewById<View>(R.id.questionVoteButton).performClick()
        // Waits on the order and not on a count, since a vote adds no item.
        awaitTrue("the vote") { list.texts().first() == "Will the slides be shared?" }
        // Keyed by text, so each text in the repository's answer must be unique for the lookups
        // below to reach the right question.
        val stored = component.chatsRepository.questions("chat-live-1").blockingGet().associateBy { it.text }
        // One vote, and it is marked as the signed-in user's own.
        assertEquals(listOf(1, true), stored.getValue("Will the slides be shared?").let { listOf(it.votes, it.voted) })
        // The asked question is stored with the signed-in user as its sender.
        assertEquals("user-1", stored.getValue("Where is room B?").sender.id)
    }
}
