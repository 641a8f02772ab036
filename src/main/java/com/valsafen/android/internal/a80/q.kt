package com.valsafen.android.internal.a80

import android.view.View
import android.view.ViewGroup
import com.valsafen.android.internal.chatmodel.Message
import com.valsafen.android.internal.chatmodel.PendingMessage

/** The row of a message with no content of its own. */
class q private constructor(view: View, incoming: Boolean, callbacks: a) : MessageViewHolder<PendingMessage>(view, incoming, callbacks) {
    override fun body(item: PendingMessage): CharSequence = item.creatorName.orEmpty()

    /** What a tap on a message row does, a long press on it, and a tap on a mention in it. */
    interface a {
        fun onMessageClicked(message: Message)

        fun onMessageLongClicked(message: Message)

        fun onMentionClicked(mention: com.valsafen.android.internal.chatmodel.Mention)
    }

    companion object Y2 {
        fun a(parent: ViewGroup, incoming: Boolean, callbacks: a) = q(inflate(parent), incoming, callbacks)
    }
}
