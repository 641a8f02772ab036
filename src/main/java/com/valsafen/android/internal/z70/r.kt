package com.valsafen.android.internal.z70

import com.valsafen.android.internal.chatmodel.ChatMessage
import com.valsafen.android.internal.chatmodel.Message

/** Tells whether two neighbouring messages run together: both written by one sender. */
class r {
    fun a(first: Message?, second: Message?): Boolean =
        first is ChatMessage && second is ChatMessage && first.sender.id == second.sender.id
}
