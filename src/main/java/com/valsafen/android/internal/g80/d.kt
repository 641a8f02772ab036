package com.valsafen.android.internal.g80

/** An item of a channel's message stream, under the name its adapter uses. */
typealias d = com.valsafen.android.internal.chatmodel.ChannelItem
