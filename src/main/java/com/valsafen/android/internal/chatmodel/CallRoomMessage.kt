package com.valsafen.android.internal.chatmodel

/** A message that invites to the video call room [callRoom]. */
data class CallRoomMessage(override val pending: PendingMessage, val callRoom: CallRoom) : ChatMessage {
    override fun copy(pending: PendingMessage): ChatMessage = copy(pending = pending, callRoom = callRoom)
}
