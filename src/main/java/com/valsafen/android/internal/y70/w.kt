package com.valsafen.android.internal.y70

import com.dravono.apps.feature.chat.chatroom.MessageMenuFragment

/** Injects the message menu. */
interface w {
    fun B0(fragment: MessageMenuFragment)
}
