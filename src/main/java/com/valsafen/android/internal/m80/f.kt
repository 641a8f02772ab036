package com.valsafen.android.internal.m80

import com.dravono.apps.feature.chat.list.ChatListFragment

/** Injects the chat list. */
interface f {
    fun n0(fragment: ChatListFragment)
}
