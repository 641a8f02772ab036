package com.valsafen.android.internal.chatmodel

import com.valsafen.android.internal.g80.u
import java.time.ZonedDateTime

/** A message as it is written, before its content: the fields every message one sends has. */
data class PendingMessage(
    override val id: String,
    val root: String,
    override val sender: u,
    override val date: ZonedDateTime,
    override val status: SendStatus,
    override val type: MessageType,
    val reactions: List<String>,
    val creatorName: String?,
) : ChatMessage {
    override val pending: PendingMessage get() = this

    override fun copy(pending: PendingMessage): ChatMessage = pending
}
