package com.valsafen.android.internal.chatmodel

import com.valsafen.android.internal.g80.u
import java.time.ZonedDateTime

/** A message the chat itself writes (who was added or left), told as [text]. */
data class SystemMessage(
    override val id: String,
    override val sender: u,
    override val date: ZonedDateTime,
    val text: String,
) : Message {
    override val status: SendStatus get() = SendStatus.RECEIVED
}
