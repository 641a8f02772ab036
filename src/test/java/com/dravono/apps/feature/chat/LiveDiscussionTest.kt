package com.dravono.apps.feature.chat

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live discussion beside a session: its chat, and its polls answered. */
@RunWith(RobolectricTestRunner::class)
class LiveDiscussionTest {
    /**
     * A fresh bench for each test: building it starts the backend and sets the default time zone
     * to UTC, which its close restores.
     */
    private val screens = ChatScreens()

    /**
     * Runs after each test, so the screens, the backend and the time zone are reset even when an
     * assertion failed.
     */
    @After
    fun close() = screens.close()

    /**
     * Signs in the default seed user first, then starts the discussion activity for session-1 and
     * returns its container, where every test finds the chat, the tabs and the lists.
     */
    private fun openDiscussion(): View = with(screens) {
        logIn()
        open(LiveDiscussionChatRoomActivity::class.java, LiveDiscussionChatRoomActivity.createIntent(app, "session-1"))
            .requireViewById<View>(R.id.liveDiscussionContainer)
    }

    /** The forms of session-1 as the server keeps them for the signed-in user. */
    private fun storedForms() = screens.component.apiClient
        .execute("PlanningForms", "query PlanningForms", JSONObject().put("planningId", "session-1"))
        .getJSONArray("forms").let { forms -> (0 until forms.length()).map { forms.getJSONObject(it) } }

    /**
     * Reads formTitle from each row the bench lays out at phone size; a row without that view
     * makes requireViewById throw.
     */
    private fun RecyclerView.titles(): List<String> = with(screens) {
        rows().map { it.requireViewById<TextView>(R.id.formTitle).text.toString() }
    }

    @Test
    fun joinsTheSessionsChatAndShowsItsMessages() = with(screens) {
        val view = openDiscussion()
        // Two items: the day's heading and the one seeded message, as the next assertion shows.
        awaitTrue("the chat") { view.findViewById<RecyclerView>(R.id.channelMessages)?.adapter?.itemCount == 2 }
        assertEquals(listOf("Wed 10 Mar", "Great start!"), view.stream())
        // Opening the discussion made one a member of its chat.
        assertEquals(listOf("user-2", "user-1"), component.chatsRepository.room("chat-live-1", null).blockingGet().participants.map { it.id })
    }

    @Test
    fun answersASingleAndAMultiSelectPollAndTheAnswersReachTheStore() = with(screens) {
        val view = openDiscussion()
        // Waits only until the chat list exists, so the discussion has loaded before its polls tab
        // is tapped.
        awaitTrue("the chat") { view.findViewById<RecyclerView>(R.id.channelMessages) != null }
        view.requireViewById<RadioButton>(R.id.liveDiscussionPollsTab).performClick()
        idle()
        val list = view.requireViewById<RecyclerView>(R.id.formsList)
        // itemCount is read from the adapter, which counts items whether or not rows have been
        // laid out yet.
        awaitTrue("the polls") { list.adapter?.itemCount == 2 }
        // Latest first; the poll planned for later is not shown yet.
        assertEquals(listOf("What do you build?", "Which track comes next?"), list.titles())

        // A multi-select poll is sent with the boxes ticked, once one is.
        val multi = list.rows()[0]
        val submit = multi.requireViewById<View>(R.id.formSubmit)
        // isShown also needs every ancestor to be visible, so this checks the button is really
        // hidden on the screen.
        assertFalse(submit.isShown)
        val boxes = multi.requireViewById<android.view.ViewGroup>(R.id.formCheckGroup)
        (boxes.getChildAt(1) as CheckBox).performClick()
        (boxes.getChildAt(2) as CheckBox).performClick()
        assertTrue(submit.isShown)
        submit.performClick()
        // storedForms queries the server on every poll of the wait, so it ends only once the
        // answer to form-2 is stored there.
        awaitTrue("the multi-select answer") { storedForms().first { it.getString("id") == "form-2" }.getBoolean("answered") }

        // A single-select poll is sent as soon as a choice is checked.
        val radios = list.rows()[1].requireViewById<android.widget.RadioGroup>(R.id.formRadioGroup)
        (radios.getChildAt(0) as RadioButton).performClick()
        // No submit tap here: the radio click alone has to send the single-select answer.
        awaitTrue("the single-select answer") { storedForms().first { it.getString("id") == "form-1" }.getBoolean("answered") }

        // Maps each form's id to the labels of its selected choices, in the order the server lists
        // them.
        val stored = storedForms().associate { form ->
            form.getString("id") to form.getJSONArray("choices").let { c -> (0 until c.length()).map { c.getJSONObject(it) }.filter { it.getBoolean("selected") }.map { it.getString("label") } }
        }
        assertEquals(listOf("Drones", "Sensors"), stored["form-2"])
        assertEquals(listOf("Robotics"), stored["form-1"])
        // Both rows are laid out again on every check, since the answered mark appears only after
        // the server's answer comes back.
        awaitTrue("the answered mark") {
            list.rows().all { it.requireViewById<View>(R.id.formInfo).isShown }
        }
    }
}
