package com.valsafen.android.internal.chatmodel

/** How far a message is sent: one's own as it is sent, or [RECEIVED] from someone else. */
enum class SendStatus {
    SENDING,
    SENT,
    SENDING_ERROR,
    RECEIVED;

    fun isIncoming(): Boolean = this == RECEIVED
}
