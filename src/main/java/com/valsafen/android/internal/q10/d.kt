package com.valsafen.android.internal.q10

import com.valsafen.android.internal.chatrepository.ChatsRepository

/** The live discussions of a session. */
data class d(private val discussions: List<ChatsRepository.LiveDiscussion>) {
    fun k() = discussions
}
