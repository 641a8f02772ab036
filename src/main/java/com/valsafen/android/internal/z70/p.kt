package com.valsafen.android.internal.z70

import com.valsafen.android.internal.chatmodel.ChatMessage
import com.valsafen.android.internal.chatmodel.Message
import com.valsafen.android.internal.chatmodel.MessageType

/**
 * Places a message in the run of messages from its sender ([r] tells which neighbours run
 * together): alone, first, in the middle or last. Gives the message with its new place, or null
 * when its place is unchanged or it is not one that is placed.
 */
class p(private val neighbours: r) {
    fun update(msg: Message, prev: Message?, next: Message?): Message? {
        if (msg !is ChatMessage) return null
        val withPrev = neighbours.a(prev, msg)
        val withNext = neighbours.a(msg, next)
        val type = when {
            withPrev && withNext -> MessageType.MIDDLE
            withPrev -> MessageType.LAST
            withNext -> MessageType.FIRST
            else -> MessageType.SINGLE
        }
        return if (type == msg.type) null else msg.copy(type = type)
    }
}
