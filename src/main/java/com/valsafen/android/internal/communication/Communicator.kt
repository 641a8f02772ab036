package com.valsafen.android.internal.communication

import com.valsafen.android.internal.chatrepository.ChatsRepository

/** Carries the chat room's conversation to the screens beside it, one per chat room activity. */
class Communicator : ParticipantsCommunicator {
    override var conversation: ChatsRepository.Room? = null
}
