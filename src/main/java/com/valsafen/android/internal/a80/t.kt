package com.valsafen.android.internal.a80

import android.view.View
import android.view.ViewGroup
import com.valsafen.android.internal.chatmodel.VoteMessage

/** The row of a question with its up-votes; a tap gives one's vote or takes it back. */
class t private constructor(view: View, incoming: Boolean, private val callbacks: a) : MessageViewHolder<VoteMessage>(view, incoming, callbacks) {
    override fun body(item: VoteMessage): CharSequence = "${item.text} (${item.votes})"

    override fun onClick(item: VoteMessage) = callbacks.onVoteClicked(item)

    interface a : q.a {
        fun onVoteClicked(message: VoteMessage)
    }

    companion object Y2 {
        fun a(parent: ViewGroup, incoming: Boolean, callbacks: a) = t(inflate(parent), incoming, callbacks)
    }
}
