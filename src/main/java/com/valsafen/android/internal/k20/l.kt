package com.valsafen.android.internal.k20

import com.valsafen.android.internal.chatrepository.ChatsRepository
import com.valsafen.android.internal.q10.d

/** Picks the discussion a call screen offers from a session's live discussions. */
class l {
    fun a(discussion: d): ChatsRepository.LiveDiscussion = discussion.k().first()
}
