package com.valsafen.android.internal.y70

import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment

/** Injects the chat room. */
interface m {
    fun Q(fragment: ChatRoomFragment)
}
