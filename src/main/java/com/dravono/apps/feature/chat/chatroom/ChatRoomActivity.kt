/*
 * Opens a chat room screen from intent extras and hands the room to a navigation graph. Callers
 * build the intent with newIntent or createIntent. The activity reads the extras into a
 * ChatRoomMode and passes it as ChatRoomFragmentArgs, which ChatRoomFragment reads back. bindState
 * is empty, so the activity renders nothing from its state.
 */
package com.dravono.apps.feature.chat.chatroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.injection.m0
import dagger.hilt.android.AndroidEntryPoint

/** Hosts one chat room: the chat, and its details and participants screens. */
@AndroidEntryPoint
class ChatRoomActivity : Hilt_ChatRoomActivity<m0, MainViewModel>() {

    /**
     * Lazy because the intent can only be read once the activity is running. A missing channel id
     * throws IllegalArgumentException with the message below, while the other extras default to
     * null or false.
     */
    private val mode by lazy {
        ChatRoomMode(
            channelId = requireNotNull(intent.getStringExtra(EXTRA_CHANNEL_ID)) { "ChatRoomActivity needs a channel id" },
            accountId = intent.getStringExtra(EXTRA_ACCOUNT_ID),
            title = intent.getStringExtra(EXTRA_TITLE),
            initializeVideo = intent.getBooleanExtra(EXTRA_INITIALIZE_VIDEO, false),
        )
    }

    override fun getNavGraphId(): Int = R.xml.chat_room_navigation

    /**
     * The whole mode travels as one argument, so the fragment sees the same channel, account,
     * title and video flag.
     */
    override fun getNavArguments(): Bundle = ChatRoomFragmentArgs(mode).toBundle()

    override fun createViewModel(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    override fun bindState(state: m0) {}

    companion object {
        /**
         * These keys are shared by newIntent and the mode reader above, so renaming one means
         * renaming it in both places.
         */
        private const val EXTRA_CHANNEL_ID = "channel_id"
        private const val EXTRA_ACCOUNT_ID = "account_id"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_INITIALIZE_VIDEO = "initialize_video"
        private const val EXTRA_FROM_NOTIFICATION = "from_notification"

        /** Opens [channelId] read as [accountId] (oneself when null). */
        fun newIntent(
            context: Context,
            channelId: String,
            accountId: String?,
            title: String? = null,
            initializeVideo: Boolean = false,
            fromNotification: Boolean = false,
        ): Intent = Intent(context, ChatRoomActivity::class.java)
            .putExtra(EXTRA_CHANNEL_ID, channelId)
            .putExtra(EXTRA_ACCOUNT_ID, accountId)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_INITIALIZE_VIDEO, initializeVideo)
            .putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)

        /** Opens [channelId] as oneself, titled [title]: a conversation's row, a plain room as a chat list row's (no call room). */
        fun createIntent(context: Context, channelId: String, title: String?, @Suppress("UNUSED_PARAMETER") fromConversations: Boolean): Intent =
            newIntent(context, channelId, null, title)
    }
}
