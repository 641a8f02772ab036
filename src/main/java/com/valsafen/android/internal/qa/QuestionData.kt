package com.valsafen.android.internal.qa

import com.valsafen.android.internal.g80.m
import com.valsafen.android.internal.g80.p
import com.valsafen.android.internal.g80.r
import com.valsafen.android.internal.g80.u
import java.time.ZonedDateTime

/**
 * A question asked in a chat: who asked it ([c]), its text ([a]) with mentions, when, its
 * up-votes ([A]), whether one voted for it oneself ([y]) and how far it is sent.
 */
data class QuestionData(
    val id: String,
    val sender: u,
    val text: String,
    val mentions: List<m>,
    val date: ZonedDateTime,
    val votes: Int,
    val voted: Boolean,
    val status: r = r.SENT,
) : p {
    override fun c(): u = sender

    fun a(): String = text

    fun A(): Int = votes

    fun y(): Boolean = voted
}
