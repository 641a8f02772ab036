package com.valsafen.android.internal.communication

import com.valsafen.android.internal.chatrepository.ChatsRepository

/** What the participants list reads: the conversation that the chat room shows now. */
interface ParticipantsCommunicator {
    val conversation: ChatsRepository.Room?
}
