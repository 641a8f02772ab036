/*
 * Row for a CallRoomMessage. The body is always the channel_call_room string, not the message's
 * content. A tap goes to onCallRoomClicked instead of the base onMessageClicked, while a long
 * press still opens the menu through the base.
 */
package com.valsafen.android.internal.a80

import android.view.View
import android.view.ViewGroup
import com.dravono.apps.android.R
import com.valsafen.android.internal.chatmodel.CallRoomMessage

/** The row of a video call room message; a tap joins the room. */
class z private constructor(view: View, incoming: Boolean, private val callbacks: a) : MessageViewHolder<CallRoomMessage>(view, incoming, callbacks) {
    /**
     * Read from the row's context on each bind, so it follows that context's locale.
     */
    override fun body(item: CallRoomMessage): CharSequence = itemView.context.getString(R.string.channel_call_room)

    override fun onClick(item: CallRoomMessage) = callbacks.onCallRoomClicked(item)

    interface a : q.a {
        fun onCallRoomClicked(message: CallRoomMessage)
    }

    companion object Y2 {
        fun a(parent: ViewGroup, incoming: Boolean, callbacks: a) = z(inflate(parent), incoming, callbacks)
    }
}
