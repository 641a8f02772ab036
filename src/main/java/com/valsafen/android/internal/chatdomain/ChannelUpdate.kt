package com.valsafen.android.internal.chatdomain

import com.valsafen.android.internal.chatmodel.ChatMessage
import com.valsafen.android.internal.chatmodel.UpdateType

/** A change to a channel's [message] as it happens. */
data class ChannelUpdate(val type: UpdateType, val message: ChatMessage)
