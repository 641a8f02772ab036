package com.valsafen.android.internal.a80

import android.view.View
import android.view.ViewGroup
import com.valsafen.android.internal.chatmodel.FileMessage

/** The row of a file message: its name; a tap on one that is sent opens the file, on one that failed sends it again. */
class e private constructor(view: View, incoming: Boolean, private val callbacks: a) : MessageViewHolder<FileMessage>(view, incoming, callbacks) {
    override fun body(item: FileMessage): CharSequence = item.name

    override fun onClick(item: FileMessage) =
        if (item.status == com.valsafen.android.internal.chatmodel.SendStatus.SENDING_ERROR) callbacks.onMessageClicked(item) else callbacks.onFileClicked(item)

    interface a : q.a {
        fun onFileClicked(message: FileMessage)
    }

    companion object U2 {
        fun a(parent: ViewGroup, incoming: Boolean, callbacks: a) = e(inflate(parent), incoming, callbacks)
    }
}
