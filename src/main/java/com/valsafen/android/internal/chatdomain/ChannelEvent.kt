package com.valsafen.android.internal.chatdomain

/** What the channel screen opens: an exhibitor, a person's profile or another chat. */
sealed class ChannelEvent {
    data class Created(val exhibitorId: String, val eventId: String?) : ChannelEvent()
    data class Profile(val userId: String) : ChannelEvent()
    data class Chat(val chatId: String) : ChannelEvent()
}
