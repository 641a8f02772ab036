package com.valsafen.android.internal.chatmodel

/** A sticker sent in a channel, the picture at [uri]. */
data class StickerMessage(override val pending: PendingMessage, val uri: String) : ChatMessage {
    override fun copy(pending: PendingMessage): ChatMessage = copy(pending = pending, uri = uri)
}
