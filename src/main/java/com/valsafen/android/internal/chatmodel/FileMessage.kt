package com.valsafen.android.internal.chatmodel

/** A file sent in a channel: its [name], where it is ([uri]) and its [mimeType]. */
data class FileMessage(override val pending: PendingMessage, val name: String, val uri: String, val mimeType: String) : ChatMessage {
    override fun copy(pending: PendingMessage): ChatMessage = copy(pending = pending, name = name)
}
