package com.valsafen.android.internal.chatmodel

import com.valsafen.android.internal.g80.u
import java.time.ZonedDateTime

/** A message of a chat: who sent it ([sender], [c]), when, and how far it is sent; [m] is the message it answers in a thread. */
sealed interface Message : ChannelItem {
    val id: String
    val date: ZonedDateTime
    val sender: u
    val status: SendStatus

    fun c(): u = sender

    fun m(): String? = null
}
