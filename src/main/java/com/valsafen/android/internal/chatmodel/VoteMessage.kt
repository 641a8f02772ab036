package com.valsafen.android.internal.chatmodel

import com.valsafen.android.internal.g80.u
import java.time.ZonedDateTime

/**
 * A question asked in a chat, which participants up-vote: who asked it ([c]), its text ([a]) with
 * mentions, when, its up-votes ([A]), whether one voted for it oneself ([y]) and how far it is sent.
 */
data class VoteMessage(
    override val id: String,
    override val sender: u,
    val text: String,
    val mentions: List<Mention>,
    override val date: ZonedDateTime,
    val votes: Int,
    val voted: Boolean,
    override val status: SendStatus = SendStatus.SENT,
) : Message {
    fun a(): String = text

    fun A(): Int = votes

    fun y(): Boolean = voted
}
