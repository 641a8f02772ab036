package com.dravono.apps.android.ui.conversation.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.component.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** The conversations list, opened with ConversationsActivity.createIntent as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class ConversationsJobTest {
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent

    private fun logIn(email: String, userId: String) {
        signInSeedUser(backend, component, SelfUser(userId), email)
    }


    private fun open(viewId: String): ConversationsActivity {
        val intent = ConversationsActivity.createIntent(app, "Expo 2027", "Chats", 0xFF3366CC.toInt(), viewId)
        return Robolectric.buildActivity(ConversationsActivity::class.java, intent).setup().get()
    }

    private fun RecyclerView.rowTexts(id: Int): List<String> = (0 until childCount).map {
        getChildAt(it).requireViewById<TextView>(id).let { text -> if (text.visibility == View.VISIBLE) text.text.toString() else "" }
    }

    @Test
    fun listsOnesConversationsOfTheViewWithUnreadCountsAndATapOpensTheChatRoom() {
        logIn("ada@example.com", "user-1")
        val activity = open("view-chat")
        val list = activity.requireViewById<RecyclerView>(R.id.conversationsList)
        awaitTrue("the conversations") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount == 3
        }
        assertEquals("Chats", activity.toolbar?.title)
        assertEquals(listOf("Alan Turing", "Speakers", "Acme Robotics"), list.rowTexts(R.id.conversationTitle))
        assertEquals(listOf("2", "", "1"), list.rowTexts(R.id.conversationUnreadCount))
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.conversationsErrorView).visibility)

        list.getChildAt(0).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.dravono.apps.feature.chat.chatroom.ChatRoomActivity", started.component?.className)
    }

    @Test
    fun aViewWithoutConversationsShowsTheEmptyMessage() {
        logIn("alan@example.com", "user-2")
        val activity = open("view-other")
        val swipeRefresh = activity.requireViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.conversationsSwipeRefresh)
        awaitTrue("the load to end") { !swipeRefresh.isRefreshing }
        assertEquals(0, activity.requireViewById<RecyclerView>(R.id.conversationsList).adapter?.itemCount)
        assertTrue(activity.requireViewById<View>(R.id.conversationsErrorView).visibility == View.VISIBLE)
    }
}
