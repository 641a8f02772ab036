package com.valsafen.android.internal.a80

import android.view.View
import android.view.ViewGroup
import com.valsafen.android.internal.chatmodel.MentionMessage

/** The row of a text message. */
class x private constructor(view: View, incoming: Boolean, callbacks: q.a) : MessageViewHolder<MentionMessage>(view, incoming, callbacks) {
    override fun body(item: MentionMessage): CharSequence = item.text

    companion object U2 {
        fun a(parent: ViewGroup, incoming: Boolean, callbacks: q.a) = x(inflate(parent), incoming, callbacks)
    }
}
