package com.valsafen.android.internal.chatdomain

/** What a tap on a participant leads to. */
sealed class ParticipantClickResult {
    data class Profile(val userId: String) : ParticipantClickResult()
    data class Chat(val chatId: String) : ParticipantClickResult()
    data class Error(val isLoading: Boolean, val errorMessage: String?) : ParticipantClickResult()
}
