package com.dravono.apps.feature.chat.chatroom

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which chat the room shows: [channelId] read as [accountId] (oneself when null), titled [title];
 * [initializeVideo] starts its video call on opening.
 */
@Parcelize
data class ChatRoomMode(
    val channelId: String,
    val accountId: String?,
    val title: String?,
    val initializeVideo: Boolean,
) : Parcelable
