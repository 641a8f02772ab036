/*
 * Puts one LiveDiscussionChatRoomFragment, for the session id that createIntent puts in the
 * intent, into a container made in code.
 */
package com.dravono.apps.feature.chat.chatroom.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.dravono.apps.android.R
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the live discussion of one session on its own. */
@AndroidEntryPoint
class LiveDiscussionChatRoomActivity : Hilt_LiveDiscussionChatRoomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs an id so the fragment can be placed in it and restored into it after
        // the activity is recreated.
        setContentView(FrameLayout(this).apply { id = R.id.liveDiscussionContainer })
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the fragment itself, so it is only added
            // on first creation; a missing extra throws with this message.
            val sessionId = requireNotNull(intent.getStringExtra(EXTRA_SESSION_ID)) { "LiveDiscussionChatRoomActivity needs a session id" }
            supportFragmentManager.beginTransaction()
                .replace(R.id.liveDiscussionContainer, LiveDiscussionChatRoomFragment.newInstance(sessionId))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_SESSION_ID = "session_id"

        fun createIntent(context: Context, sessionId: String): Intent =
            Intent(context, LiveDiscussionChatRoomActivity::class.java).putExtra(EXTRA_SESSION_ID, sessionId)
    }
}
