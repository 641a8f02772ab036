package com.valsafen.android.internal.y70

import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity

/** Injects the chat room activity. */
interface i {
    fun H(activity: ChatRoomActivity)
}
