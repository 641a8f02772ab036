package com.valsafen.android.internal.chatmodel

/** An item of a channel's message stream: a message, the date heading its day, or the loading row. */
sealed interface ChannelItem
