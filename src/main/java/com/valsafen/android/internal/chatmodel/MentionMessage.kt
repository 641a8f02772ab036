package com.valsafen.android.internal.chatmodel

/** A text message with its mentions of participants. */
data class MentionMessage(override val pending: PendingMessage, val text: String, val mentions: List<Mention>) : ChatMessage {
    override fun copy(pending: PendingMessage): ChatMessage = copy(pending = pending, text = text)
}
