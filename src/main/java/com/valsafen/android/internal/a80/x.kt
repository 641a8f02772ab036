/*
 * Row for a MentionMessage on top of MessageViewHolder. Its init hooks mention taps on the text
 * view to the callbacks' onMentionClicked. d0, after the base binding, gives that view the text
 * with its mentions through e0. The layout's channelMessageText view must be a
 * TextMessageTextView, or both casts fail.
 */
package com.valsafen.android.internal.a80

import android.view.View
import android.view.ViewGroup
import com.dravono.apps.feature.chat.chatroom.TextMessageTextView
import com.valsafen.android.internal.chatmodel.MentionMessage
import com.valsafen.android.internal.g80.e0
import com.valsafen.android.internal.g80.m

/** The row of a text message; a tap on a mention in it goes to the callbacks. */
class x private constructor(view: View, incoming: Boolean, callbacks: q.a) : MessageViewHolder<MentionMessage>(view, incoming, callbacks) {
    init {
        (text as TextMessageTextView).onMentionClickedListener = object : TextMessageTextView.MentionClickListener {
            // Set once at creation; each tapped mention is passed on as it is.
            override fun onMentionClicked(mention: m) = callbacks.onMentionClicked(mention)
        }
    }

    override fun body(item: MentionMessage): CharSequence = item.text

    override fun d0(item: MentionMessage, coloring: com.valsafen.android.internal.b50.a) {
        // Runs first, so the base's plain assignment of item.text comes before the message set
        // below.
        super.d0(item, coloring)
        (text as TextMessageTextView).message = e0(item.text, item.mentions)
    }

    companion object U2 {
        fun a(parent: ViewGroup, incoming: Boolean, callbacks: q.a) = x(inflate(parent), incoming, callbacks)
    }
}
