/*
 * Sticker row on top of MessageViewHolder, which handles layout, gravity, clicks and send status;
 * the body shown is the sticker's uri as plain text.
 */
package com.valsafen.android.internal.a80

import android.view.View
import android.view.ViewGroup
import com.valsafen.android.internal.chatmodel.StickerMessage

/** The row of a sticker message. */
class c private constructor(view: View, incoming: Boolean, callbacks: a) : MessageViewHolder<StickerMessage>(view, incoming, callbacks) {
    override fun body(item: StickerMessage): CharSequence = item.uri

    interface a : q.a

    companion object V2 {
        /**
         * The constructor is private, so this is the only way to build the row; it inflates
         * item_channel_message through MessageViewHolder.inflate.
         */
        fun a(parent: ViewGroup, incoming: Boolean, callbacks: a) = c(inflate(parent), incoming, callbacks)
    }
}
