package com.valsafen.android.internal.o80

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.dravono.apps.android.R

/** A chat row: the chat's title, last message and unread count, and its video call button. */
class d(view: View, private val listener: a) :
    com.valsafen.android.internal.k50.b<com.valsafen.android.internal.m80.a>(view) {
    private val title = ViewCompat.requireViewById<TextView>(view, R.id.chatTitle)
    private val lastMessage = ViewCompat.requireViewById<TextView>(view, R.id.chatLastMessage)
    private val unread = ViewCompat.requireViewById<TextView>(view, R.id.chatUnreadCount)
    private val video = ViewCompat.requireViewById<TextView>(view, R.id.chatVideoCall)

    override fun d0(item: com.valsafen.android.internal.m80.a, coloring: com.valsafen.android.internal.b50.a) {
        title.text = item.I()
        title.setTextColor(coloring.h())
        lastMessage.text = item.lastMessage.orEmpty()
        unread.isVisible = item.unreadCount > 0
        unread.text = item.unreadCount.toString()
        video.setTextColor(coloring.g())
        itemView.setOnClickListener { listener.g2(item) }
        video.setOnClickListener { listener.e0(item) }
    }

    /** Taps on a chat row: [g2] opens the chat, [e0] opens it with the video call. */
    interface a {
        fun e0(chat: com.valsafen.android.internal.m80.a)

        fun g2(chat: com.valsafen.android.internal.m80.a)
    }
}
